/*
 * Clones the array on construction and on every read, so outside writes never reach the stored
 * copy.
 */
package bytes;

// An immutable byte string.
public final class ImmutableBytes {
    private final byte[] data;

    public ImmutableBytes(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
