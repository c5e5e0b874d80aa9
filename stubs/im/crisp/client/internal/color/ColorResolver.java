// Stand-in for the chat SDK's color helper: a color as a ColorStateList.
package im.crisp.client.internal.color;

import android.content.res.ColorStateList;

public final class ColorResolver {
    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
