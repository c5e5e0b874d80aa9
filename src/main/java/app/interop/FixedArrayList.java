/*
 * By default getInternalArray gives null and both bound getters throw, so only subclasses that
 * override them expose their storage.
 */
package app.interop;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Immutable random-access list; array-backed subclasses expose their array and bounds. */
public abstract class FixedArrayList extends AbstractList implements RandomAccess {
    @Override
    public FixedArrayList subList(int fromIndex, int toIndex) {
        util.IndexChecks.checkRange(fromIndex, toIndex, size());
        // The full range returns this list itself; subList(2, 5) on ten elements gives an offset
        // view that starts at 2 and has length 3.
        if (fromIndex == 0 && toIndex == size()) {
            return this;
        }
        return new OffsetSubList(this, fromIndex, toIndex - fromIndex);
    }

    public Object[] getInternalArray() {
        return null;
    }

    public int getInternalStart() {
        throw new UnsupportedOperationException();
    }

    public int getInternalEnd() {
        throw new UnsupportedOperationException();
    }
}
