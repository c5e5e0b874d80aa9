/*
 * Mutable holder whose data field is set by whoever fills the sample.
 */
package decoderinput;

import java.nio.ByteBuffer;

/** Carries the bytes of one sample to a decoder. */
public class InputBuffer {
    public ByteBuffer data;
}
