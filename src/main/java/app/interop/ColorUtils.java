package app.interop;

public abstract class ColorUtils {
    // Keeps the RGB bits of the color and puts the alpha into the top byte.
    public static int withAlpha(int color, int alpha) {
        // 16777215 is 0xFFFFFF. Color 0x12345678 with alpha 0x80 gives 0x80345678.
        return (color & 16777215) | (alpha << 24);
    }
}
