/*
 * Pairs a fixed EditText reference with a mutable ready flag that other code sets; the flag starts
 * false.
 */
package text;

import android.widget.EditText;

/** An EditText handled by an input helper; ready is set once the helper's registry has fired. */
public class EditTextWrapper {
    public final EditText editText;
    public boolean ready;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
    }
}
