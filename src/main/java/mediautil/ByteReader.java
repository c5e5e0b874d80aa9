/*
 * Reads strings, ints, longs and raw bytes one after another from a shared array, moving position
 * past each value it consumes. Every fixed-length read first checks that it ends at or before
 * limit.
 */
package mediautil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Reads big-endian values from a byte array, from position up to limit. */
public class ByteReader {
    public final byte[] data;
    /**
     * Starts at 0 and only grows, because each read moves it forward past what it consumed.
     */
    public int position;
    public final int limit;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** A NUL-terminated UTF-8 string, or null when nothing is left. */
    public String readString() {
        if (position == limit) {
            return null;
        }
        // Scans up to the NUL or the limit. For data "ab\0c" with limit 4, it returns "ab" and
        // leaves position at 3.
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String value = new String(data, position, end - position, StandardCharsets.UTF_8);
        // Skips the NUL when one was found. A string that runs to the limit with no NUL ends at
        // limit, so the next call returns null.
        position = end < limit ? end + 1 : end;
        return value;
    }

    public String readString(int length, Charset charset) {
        check(length);
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    public int readInt() {
        check(4);
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Reads big-endian, so bytes 00 00 01 02 give 258. Masking with 0xFF stops negative
            // bytes from sign-extending.
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }

    public long readLong() {
        check(8);
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }

    public void readBytes(byte[] dst, int offset, int length) {
        check(length);
        System.arraycopy(data, position, dst, offset, length);
        position += length;
    }

    private void check(int length) {
        // Also rejects negative lengths, so no read can move position backwards.
        if (length < 0 || position + length > limit) {
            throw new IndexOutOfBoundsException("read of " + length + " bytes at " + position + ", limit " + limit);
        }
    }
}
