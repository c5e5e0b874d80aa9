/*
 * Finds the width for laying out text on a canvas. When the text is Spanned, the first
 * LayoutRefSpan is tried, then the first TextViewRefSpan. The result is the layout's width, or the
 * view's width minus its horizontal padding. If the text is not Spanned, or neither reference
 * yields an object, the canvas width is used.
 */
package app.interop;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import spans.LayoutRefSpan;
import spans.TextViewRefSpan;

public abstract class TextWidthUtils {
    // Prefers the width of an attached layout, then the inner width of an attached text view.
    public static int measureWidth(Canvas canvas, CharSequence text) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned)text;
            LayoutRefSpan[] blockSpans = spanned.getSpans(0, spanned.length(), LayoutRefSpan.class);
            // Only the first span is read. A null from the reference sends the method on to the
            // text view span.
            Layout layout = blockSpans != null && blockSpans.length > 0 ? (Layout)blockSpans[0].reference.get() : null;
            if (layout != null)
                return layout.getWidth();
            TextViewRefSpan[] viewSpans = spanned.getSpans(0, spanned.length(), TextViewRefSpan.class);
            View view = viewSpans != null && viewSpans.length > 0 ? (TextView)viewSpans[0].reference.get() : null;
            // E.g. a 300-pixel view with 16 pixels of padding on each side gives 300 - 16 - 16 =
            // 268.
            if (view != null)
                return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }
        // Fallback for plain text or when no span reference yields an object.
        return canvas.getWidth();
    }
}
