/*
 * A fixed-size list whose elements live in the array passed in. It exposes that whole array
 * through getInternalArray, with bounds 0 to size.
 */
package collections;

import util.IndexChecks;

/** Immutable list over an array. */
public final class ArraySequence extends Sequence {
    public static final ArraySequence EMPTY = new ArraySequence(new Object[0]);
    public final Object[] array;
    public final int size;

    public ArraySequence(Object[] array) {
        // The array is kept, not copied, so later writes to it by the caller show through get and
        // getInternalArray.
        this.array = array;
        this.size = array.length;
    }

    @Override
    public Object get(int i) {
        // i is checked against size before the array is read.
        IndexChecks.checkIndex(i, size);
        return array[i];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] getInternalArray() {
        return array;
    }

    @Override
    public int getInternalStart() {
        return 0;
    }

    @Override
    public int getInternalEnd() {
        return size;
    }
}
