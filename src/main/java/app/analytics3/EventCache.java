/*
 * Holds a static lock with an insertion-ordered map, plus a per-instance SyncMap.
 */
package app.analytics3;

import java.util.LinkedHashMap;

public final class EventCache {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap cache = new LinkedHashMap();
    public final SyncMap syncMap = new SyncMap();
}
