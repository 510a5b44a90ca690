/*
 * Stateless singleton comparator that puts Comparable values in natural ascending order. It is
 * paired with DescendingComparator: each one's reversed returns the other's INSTANCE. The
 * thenComparing overloads come in two sets. One takes java.util.function types and wraps them into
 * the matching j$ types first; the other takes j$ types directly. Both sets delegate to the
 * default implementations in Comparator$_CC with this as the primary comparator.
 */
package sort;

import j$.util.Comparator$_CC;
import j$.util.function.Function$VivifiedWrapper;
import j$.util.function.ToDoubleFunction$VivifiedWrapper;
import j$.util.function.ToIntFunction$VivifiedWrapper;
import j$.util.function.ToLongFunction$VivifiedWrapper;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class AscendingComparator implements Comparator, j$.util.Comparator {
    public static final AscendingComparator INSTANCE = new AscendingComparator();

    /**
     * Casts both arguments to Comparable, so a non-Comparable value throws ClassCastException. For
     * example, compare(3, 5) returns 3.compareTo(5), a negative number, so 3 sorts first.
     */
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        ko.a_2.q("a", a);
        ko.a_2.q("b", b);
        return a.compareTo(b);
    }

    @Override
    public final Comparator thenComparing(Function function) {
        // The conversion lets a java.util.function key extractor reach the j$ implementation, and
        // pairs that compare ties are then broken by the extracted key.
        return Comparator$_CC.$default$thenComparing(this, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, ToDoubleFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, ToIntFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, ToLongFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, Function$VivifiedWrapper.convert(function), comparator);
    }

    @Override
    public final Comparator thenComparingDouble(j$.util.function.ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public final Comparator thenComparingInt(j$.util.function.ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public final Comparator thenComparingLong(j$.util.function.ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }

    @Override
    public final Comparator thenComparing(Comparator comparator) {
        // The given comparator is consulted only when compare returns 0 for a pair.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public final Comparator thenComparing(j$.util.function.Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public final Comparator thenComparing(j$.util.function.Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    /**
     * Returning the shared opposite instance instead of a wrapper means reversed().reversed()
     * gives back this same INSTANCE.
     */
    @Override // java.util.Comparator
    public final Comparator reversed() {
        return DescendingComparator.INSTANCE;
    }
}
