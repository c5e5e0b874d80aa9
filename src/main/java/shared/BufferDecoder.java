/*
 * The final decode validates the buffer and then passes it to the subclass's two-argument
 * overload.
 */
package shared;

import decoderinput.InputBuffer;

import java.nio.ByteBuffer;

import metadata.MetadataBundle;

/** Decodes a whole sample held in an array-backed buffer that starts at index 0. */
public abstract class BufferDecoder {
    public final MetadataBundle decode(InputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        // All three conditions must hold for buffer.array() indices to match buffer positions. A
        // slice with arrayOffset 16, or a buffer already read up to position 4, is rejected.
        if (buffer.position() != 0 || !buffer.hasArray() || buffer.arrayOffset() != 0) {
            throw new IllegalArgumentException();
        }
        return decode(inputBuffer, buffer);
    }

    public abstract MetadataBundle decode(InputBuffer inputBuffer, ByteBuffer buffer);
}
