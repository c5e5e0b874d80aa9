/*
 * Wraps a list iterator over the delegate of a WrappedList so that changes made through it keep
 * the list's owner in step. Each method calls ensureValid before it touches the delegate iterator.
 * Adds also raise the owner's totalCount, and the first add into an empty list attaches the list
 * to its owner. set replaces an element and leaves the count unchanged.
 */
package app.interop;

import collections.WrappedList;

import java.util.List;
import java.util.ListIterator;

public final class MapListIterator extends WrappedIterator implements ListIterator {
    public final WrappedList list;

    /**
     * Starts before the first element, using the iterator chosen by the superclass constructor.
     */
    public MapListIterator(WrappedList wrappedList) {
        super(wrappedList);
        this.list = wrappedList;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        ensureValid();
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        ensureValid();
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        ensureValid();
        return ((ListIterator) this.delegate).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        ensureValid();
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        WrappedList wrappedList = this.list;
        // Read before the add, because afterwards the list is never empty and the attach step
        // would be missed.
        boolean wasEmpty = wrappedList.isEmpty();
        ensureValid();
        ((ListIterator) this.delegate).add(obj);
        ((GroupedValues) wrappedList.owner).totalCount++;
        // The first element makes the list known to its owner.
        if (wasEmpty) {
            wrappedList.attachToOwner();
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        ensureValid();
        ((ListIterator) this.delegate).set(obj);
    }

    /**
     * Starts at index i. List.listIterator throws IndexOutOfBoundsException when i is below zero
     * or above the size.
     */
    public MapListIterator(WrappedList wrappedList, int i) {
        super(wrappedList, ((List) wrappedList.delegate).listIterator(i));
        this.list = wrappedList;
    }
}
