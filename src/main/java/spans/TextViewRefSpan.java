/*
 * Because the reference is weak, the span does not keep the TextView alive, and get returns null
 * once the view is collected.
 */
package spans;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/** Set over a whole text; weakly references the TextView that shows it. */
public class TextViewRefSpan {
    public final WeakReference<TextView> reference;

    public TextViewRefSpan(TextView view) {
        this.reference = new WeakReference<>(view);
    }
}
