/*
 * Because the reference is weak, the span does not keep the Layout alive, and get returns null
 * once the Layout is collected.
 */
package spans;

import android.text.Layout;

import java.lang.ref.WeakReference;

/** Set over a whole text; weakly references the Layout that draws it. */
public class LayoutRefSpan {
    public final WeakReference<Layout> reference;

    public LayoutRefSpan(Layout layout) {
        this.reference = new WeakReference<>(layout);
    }
}
