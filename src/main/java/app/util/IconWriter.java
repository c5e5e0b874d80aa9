/*
 * Saves a Drawable to a file as lossy WebP at quality 100. A BitmapDrawable that holds a bitmap is
 * saved directly; any other drawable is first rendered into a new bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IconWriter {
    private IconWriter() {
    }

    public static void write(Drawable d, File f) throws IOException {
        Bitmap bitmap = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        if (bitmap == null) {
            // Drawables without an intrinsic size report -1, and createBitmap rejects sizes under
            // 1, so both sizes are clamped to 1. setBounds is needed because draw paints within
            // the bounds.
            int w = Math.max(d.getIntrinsicWidth(), 1);
            int h = Math.max(d.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (!bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 100, out)) {
                throw new IOException("Cannot write " + f);
            }
        }
    }
}
