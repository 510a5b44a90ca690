/*
 * Pairs a lock object with an insertion-ordered map that callers synchronize on.
 */
package app.analytics3;

import java.util.LinkedHashMap;

public final class SyncMap {
    public final Object lock = new Object();
    public final LinkedHashMap map = new LinkedHashMap();
}
