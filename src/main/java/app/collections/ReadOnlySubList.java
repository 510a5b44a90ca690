/*
 * Presents the index range [start, end) of a ReadOnlyArrayList's element array as a fixed-size
 * List without copying, mapping each view index to a backing index by adding start. Lookups read
 * the shared elements array directly, and iteration goes through SubListIterator, which receives
 * an absolute cursor and both bounds. The stream, spliterator, forEach, removeIf and
 * toArray(IntFunction) methods come in pairs: the java.util form converts its argument or result
 * through a wrapper, and the j$.util form calls the Collection$_CC, List$_CC or Iterable$_CC
 * default directly. The add, set, remove, clear, sort and replaceAll methods throw
 * UnsupportedOperationException.
 */
package app.collections;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.function.Consumer$VivifiedWrapper;
import j$.util.function.IntFunction$VivifiedWrapper;
import j$.util.function.Predicate$VivifiedWrapper;
import j$.util.function.UnaryOperator$VivifiedWrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class ReadOnlySubList
        implements List,
        j$.util.List,
        dp.a_2 {
    /**
     * Shared with the parent list and with any nested sublists. Each lookup reads backing.elements
     * at call time instead of using a copy.
     */
    public final ReadOnlyArrayList backing;
    /**
     * Inclusive offset into backing.elements where view index 0 lives.
     */
    public final int start;
    // exclusive upper bound into the backing array
    public final int end;

    /**
     * Bounds are stored unchecked, and size() is end - start, so start <= end is assumed.
     */
    public ReadOnlySubList(ReadOnlyArrayList a, int s, int e) {
        this.backing = a;
        this.start = s;
        this.end = e;
    }

    /**
     * The java.util stream wraps the j$ stream built by the default implementation, and the _2
     * variants return that stream unwrapped.
     */
    public Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    public Stream parallelStream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    public boolean removeIf(Predicate filter) {
        return Collection$_CC.$default$removeIf(this, Predicate$VivifiedWrapper.convert(filter));
    }

    public boolean removeIf(j$.util.function.Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(List$_CC.$default$spliterator(this));
    }

    public j$.util.Spliterator spliterator_2() {
        return List$_CC.$default$spliterator(this);
    }

    /**
     * Both forEach variants share the Iterable$_CC default, and the java.util Consumer is
     * converted first.
     */
    public void forEach(Consumer action) {
        Iterable$_CC.$default$forEach(this, Consumer$VivifiedWrapper.convert(action));
    }

    public void forEach(j$.util.function.Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    /**
     * The mutators from here on throw UnsupportedOperationException without touching the backing
     * array.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(Object element) {
        // This is a linear scan through indexOf, so its cost grows with the size of the view.
        return indexOf(element) != -1;
    }

    @Override
    public boolean containsAll(Collection collection) {
        ko.a_2.q(
                "elements",
                collection);
        // Returns false at the first element that is not contained, and returns true for an empty
        // collection. Each check is a full scan, so the cost is the view size times the collection
        // size.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(int index) {
        // The view index is shifted by start before the backing array is read. For example, with
        // start 3, get(1) reads elements[3 + 1], which is elements[4].
        Object element = this.backing.elements[index + this.start];
        return element;
    }

    @Override
    public int indexOf(Object element) {
        // Scans absolute positions from start to end - 1 and converts a hit back to a view index.
        // For example, with start 2 and end 5, a first match at elements[3] returns 3 - 2 = 1. An
        // empty range returns -1 without reading the array.
        int i = this.start;
        int i2 = this.end;
        if (i < i2) {
            int i3 = i;
            while (!ko.a_2.g(
                    this.backing.elements[i3],
                    element)) {
                // Reaching the last position without a match ends the search.
                if (i3 == i2 - 1) {
                    return -1;
                }
                i3++;
            }
            return i3 - i;
        } else {
            return -1;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.end - this.start == 0;
    }

    @Override
    public Iterator iterator() {
        // Iteration always goes through a SubListIterator that starts at view index 0.
        return listIterator();
    }

    @Override
    public int lastIndexOf(Object element) {
        // Works like indexOf but scans downward from end - 1, so the highest matching position
        // wins. For example, with start 2, end 5 and matches at elements[2] and elements[4], it
        // returns 4 - 2 = 2.
        int i = this.end - 1;
        int i2 = this.start;
        if (i2 <= i) {
            int i3 = i;
            while (!ko.a_2.g(this.backing.elements[i3], element)) {
                if (i3 == i2) {
                    return -1;
                }
                i3--;
            }
            return i3 - i2;
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        // The cursor is passed as the absolute backing position start, together with both bounds.
        return new SubListIterator(this.backing, this.start, this.start, this.end);
    }

    @Override
    public ListIterator listIterator(int index) {
        // The index is relative to the view and becomes absolute by adding start. For example,
        // listIterator(2) with start 3 begins at backing position 5.
        return new SubListIterator(this.backing, this.start + index, this.start, this.end);
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void replaceAll(UnaryOperator operator) {
        // Converts the operator and defers to the j$ overload, so both overloads throw.
        replaceAll(UnaryOperator$VivifiedWrapper.convert(operator));
    }

    public void replaceAll(j$.util.function.UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        // Computed from the bounds alone. For example, start 2 and end 5 give a size of 3.
        return this.end - this.start;
    }

    public void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // The nested view points at the same backing list, offset by this view's start, instead of
        // wrapping this view. For example, with start 2, subList(1, 3) covers backing positions 3
        // up to 5 exclusive.
        ReadOnlyArrayList readOnlyArrayList = this.backing;
        int i = this.start;
        return new ReadOnlySubList(
                readOnlyArrayList,
                fromIndex + i,
                i + toIndex);
    }

    @Override
    public Object[] toArray() {
        // The plain toArray form and the array-taking form both delegate to jp.d0_2, with this
        // view as the source.
        return jp.d0_2.k0(this);
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        // Converts the generator and then uses the Collection$_CC default, as the j$ overload
        // does.
        return Collection$_CC.$default$toArray(this, IntFunction$VivifiedWrapper.convert(generator));
    }

    public Object[] toArray(j$.util.function.IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public Object[] toArray(Object[] array) {
        ko.a_2.q("array", array);
        return jp.d0_2.l0(this, array);
    }
}
