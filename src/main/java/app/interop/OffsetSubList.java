/*
 * Presents a window of `length` elements over another FixedArrayList, starting `offset` elements
 * into it. Reads and sub-ranges are shifted by `offset` and passed to the backing list, and the
 * view shares the backing list's internal array.
 */
package app.interop;

public final class OffsetSubList extends FixedArrayList {
    public final FixedArrayList backingList;
    public final transient int length;
    public final transient int offset;

    public OffsetSubList(FixedArrayList backingList, int offset, int length) {
        this.backingList = backingList;
        this.offset = offset;
        this.length = length;
    }

    @Override // java.util.List
    public final FixedArrayList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's length before they are shifted; for example, with
        // offset 5, subList(1, 3) asks the backing list for 6 to 8.
        util.IndexChecks.checkRange(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.backingList.subList(fromIndex + start, toIndex + start);
    }

    @Override // java.util.List
    public final Object get(int i) {
        util.IndexChecks.checkIndex(i, this.length);
        return this.backingList.get(i + this.offset);
    }

    @Override // FixedArrayList
    public final int getInternalEnd() {
        // Internal bounds are absolute positions in the shared array: a backing start of 2, offset
        // 5 and length 4 give start 7 and end 11.
        return this.backingList.getInternalStart() + this.offset + this.length;
    }

    @Override // FixedArrayList
    public final int getInternalStart() {
        return this.backingList.getInternalStart() + this.offset;
    }

    @Override // FixedArrayList
    public final Object[] getInternalArray() {
        return this.backingList.getInternalArray();
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }
}
