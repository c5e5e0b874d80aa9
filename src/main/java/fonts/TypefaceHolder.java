/*
 * Sets a typeface on the text view given at construction.
 */
package fonts;

import android.graphics.Typeface;
import android.widget.TextView;

// Applies a loaded font to its text view.
public class TypefaceHolder {
  public final TextView target;

  public TypefaceHolder(TextView target) {
    this.target = target;
  }

  public void apply(Typeface typeface) {
    // Runs on the caller's thread, and Android views are meant to be changed on the UI thread.
    target.setTypeface(typeface);
  }
}
