/*
 * Checks that TextTintHelper tints an EditText's cursor and its three selection handles with one
 * colour, reading back through Tinted the list each drawable received.
 */
package im.crisp.client.internal.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextTintHelperTest {
    // Remembers the tint it was given.
    static class Tinted extends ColorDrawable {
        ColorStateList tint;

        /**
         * Skipping super leaves the drawable untouched and keeps exactly the list passed, so
         * getDefaultColor gives the colour back.
         */
        @Override public void setTintList(ColorStateList t) { tint = t; }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tintCursorColorsTheEditTextCursor() {
        TextInputLayout layout = new TextInputLayout(context);
        EditText edit = new EditText(context);
        // Adding the EditText to the layout is what lets tintCursor reach it from the
        // TextInputLayout.
        layout.addView(edit);
        Tinted cursor = new Tinted();
        edit.setTextCursorDrawable(cursor);
        TextTintHelper.tintCursor(layout, 0xFF112233);
        assertEquals(0xFF112233, cursor.tint.getDefaultColor());
    }

    @Test
    public void tintSelectHandlesColorsAllThree() {
        EditText edit = new EditText(context);
        Tinted center = new Tinted(), left = new Tinted(), right = new Tinted();
        edit.setTextSelectHandle(center);
        edit.setTextSelectHandleLeft(left);
        edit.setTextSelectHandleRight(right);
        // Left, right and centre handles are separate drawables, so each must receive the tint.
        TextTintHelper.tintSelectHandles(edit, 0xFF00FF00);
        for (Tinted t : new Tinted[]{center, left, right}) {
            assertEquals(0xFF00FF00, t.tint.getDefaultColor());
        }
    }
}
