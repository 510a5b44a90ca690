/*
 * Compares two objects key by key: each selector, in array order, is applied to both objects, and
 * the two results are cast to Comparable and compared with e0_2.Q.
 */
package sort;

import cp.k_2;

import d5.e0_2;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
    public final k_2[] selectors;

    public SelectorComparator(k_2[] selectors) {
        this.selectors = selectors;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        k_2[] selectorArray = this.selectors;
        ko.a_2.q("$selectors", selectorArray);
        int result = 0;
        // The first selector giving a non-equal result decides the order.
        for (k_2 selector : selectorArray) {
            int comparison = e0_2.Q((Comparable) selector.invoke(left), (Comparable) selector.invoke(right));
            if (comparison != 0) {
                result = comparison;
                break;
            }
        }
        // With an empty selector array, or when every selector ties, the two objects compare as
        // equal.
        return result;
    }
}
