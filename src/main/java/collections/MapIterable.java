/*
 * Wraps a map so that a for-each loop walks its entries; each iterator comes fresh from entrySet,
 * so it sees the map's current contents.
 */
package collections;

import java.util.Iterator;
import java.util.Map;

public final class MapIterable implements Iterable {
    public final Map map;

    public MapIterable(Map map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return this.map.entrySet().iterator();
    }
}
