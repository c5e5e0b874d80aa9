/*
 * position counts bits from the start of data. Every read and move is checked against limit times
 * 8 and throws IllegalStateException when it would pass that bound.
 */
package bitstream;

/** Reads a byte array bit by bit, most significant bit first; limit is in bytes. */
public final class BitReader {
    public final byte[] data;
    public final int limit;
    public int position;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readBits(int count) {
        check(count);
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            // Takes bit 7 minus position mod 8 of the current byte. For data {0xB0}, readBits(3)
            // reads 1, 0 and 1, gives 5, and leaves position at 3.
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        setPosition(position + count);
    }

    public void skipBytes(int count) {
        skipBits(count * 8);
    }

    public int getBytePosition() {
        return position / 8;
    }

    public void readBytes(byte[] dst, int length) {
        check(length * 8);
        // Copies whole bytes starting at the byte that holds the current bit. At position 12 that
        // is byte 1, and position then advances by 8 per byte copied.
        System.arraycopy(data, position / 8, dst, 0, length);
        position += length * 8;
    }

    public void setPosition(int bitPosition) {
        if (bitPosition < 0 || bitPosition > limit * 8) {
            throw new IllegalStateException("position " + bitPosition + " past limit " + limit);
        }
        position = bitPosition;
    }

    private void check(int bits) {
        if (bits < 0 || position + bits > limit * 8) {
            throw new IllegalStateException("read of " + bits + " bits past limit " + limit);
        }
    }
}
