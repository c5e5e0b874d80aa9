/*
 * hasNext and next check that the backing list is still the one seen at construction; remove skips
 * that check. remove also updates the owning GroupedValues' count and map.
 */
package app.interop;

import collections.WrappedList;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/** Iterator over a WrappedList that fails once the list's backing list was replaced. */
public class WrappedIterator implements Iterator {
    final WrappedList wrapped;
    final Iterator delegate;
    final Object originalDelegate;

    public WrappedIterator(WrappedList l) {
        this(l, ((List) l.delegate).listIterator());
    }

    public WrappedIterator(WrappedList l, Iterator delegate) {
        this.wrapped = l;
        this.delegate = delegate;
        this.originalDelegate = l.delegate;
    }

    void ensureValid() {
        wrapped.isEmpty();
        if (wrapped.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        ensureValid();
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        ensureValid();
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
        GroupedValues owner = (GroupedValues) wrapped.owner;
        owner.totalCount--;
        // Dropping a key whose list has become empty keeps the map free of empty lists. Removing
        // the only value of a key lowers totalCount by 1 and deletes the key.
        if (((List) wrapped.delegate).isEmpty()) {
            owner.map.remove(wrapped.key);
        }
    }
}
