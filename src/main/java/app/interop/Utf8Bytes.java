package app.interop;

public abstract class Utf8Bytes {
    // Continuation bytes of UTF-8 are 0x80..0xBF, i.e. -128..-65 as signed bytes.
    public static boolean isNotContinuationByte(final byte b) {
        // For example, 0x41 is 65 and 0xC3 is -61, so both give true.
        return b > -65;
    }
}
