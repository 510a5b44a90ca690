/*
 * Static helper that empties a LongSparseArray by calling its clear().
 */
package app.util2;

import android.util.LongSparseArray;

public abstract class SparseArrayClearer {
    public static void clearArray(LongSparseArray<?> array) {
        array.clear();
    }
}
