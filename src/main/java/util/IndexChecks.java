/*
 * Thin wrappers over the Objects index checks, which throw IndexOutOfBoundsException. checkRange
 * needs 0 <= from <= to <= size; checkIndex needs 0 <= index < size.
 */
package util;

import java.util.Objects;

public final class IndexChecks {
    public static void checkRange(int from, int to, int size) {
        Objects.checkFromToIndex(from, to, size);
    }

    public static void checkIndex(int index, int size) {
        Objects.checkIndex(index, size);
    }
}
