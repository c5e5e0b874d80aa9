/*
 * A static helper that forwards to Context.getDrawable, so the caller's context decides which
 * resources and configuration apply.
 */
package app.interop;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    /** The drawable for resId in the context's theme; an unknown id throws Resources.NotFoundException. */
    public static Drawable load(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
