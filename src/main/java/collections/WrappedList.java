/*
 * Every read method first calls refreshIfEmpty, so an emptied view rebinds to the list the owner
 * now maps key to. Positional add and remove both go through a MapListIterator placed at the
 * index, so each change follows that iterator's logic. attachToOwner stores the current delegate
 * back into the owner's map under key.
 */
package collections;

import app.interop.GroupedValues;
import app.interop.MapListIterator;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** Live view of one key's values in a GroupedValues; changes go through MapListIterator. */
public class WrappedList extends AbstractList {
    public final Object owner;
    public final Object key;
    public Object delegate;

    public WrappedList(GroupedValues owner, Object key, List delegate) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
    }

    // An emptied view picks up the list the owner now holds for its key.
    void refreshIfEmpty() {
        // Only an empty delegate is replaced. A non-empty one is kept even if the map now holds a
        // different list, and a missing map entry leaves the empty delegate in place.
        if (((List) delegate).isEmpty()) {
            List current = ((GroupedValues) owner).map.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        refreshIfEmpty();
        return ((List) delegate).isEmpty();
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return ((List) delegate).size();
    }

    @Override
    public Object get(int i) {
        refreshIfEmpty();
        return ((List) delegate).get(i);
    }

    @Override
    public void add(int i, Object value) {
        listIterator(i).add(value);
    }

    @Override
    public Object remove(int i) {
        // The iterator starts just before index i, so next returns element i and remove then
        // deletes it.
        ListIterator it = listIterator(i);
        Object value = it.next();
        it.remove();
        return value;
    }

    public void attachToOwner() {
        ((GroupedValues) owner).map.put(key, (List) delegate);
    }

    @Override
    public Iterator iterator() {
        // iterator goes through listIterator, so iteration also refreshes first.
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        refreshIfEmpty();
        return new MapListIterator(this);
    }

    @Override
    public ListIterator listIterator(int i) {
        refreshIfEmpty();
        return new MapListIterator(this, i);
    }
}
