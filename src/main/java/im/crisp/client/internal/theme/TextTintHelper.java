/*
 * Tints the text cursor and text selection handles of input fields with a given colour. On API 29
 * and later it uses the public TextView and TextInputLayout setters. On older releases it reaches
 * private TextView and editor fields through reflection. Any reflection failure is caught, so the
 * views keep their default appearance instead of crashing.
 */
package im.crisp.client.internal.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.external.Crisp;
import im.crisp.client.internal.color.ColorResolver;

import java.lang.reflect.Field;

import app.interop.DrawableLoader;

/**
 * Stateless static helpers; each call works only on the view passed in.
 */
public final class TextTintHelper {

    /**
     * Applies the colour to the cursor of the EditText inside the layout.
     */
    @SuppressLint("DiscouragedPrivateApi")
    public static void tintCursor(TextInputLayout layoutView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The colour is wrapped into a ColorStateList so the cursor keeps the same colour in
            // every view state.
            layoutView.setCursorColor(ColorResolver.toColorStateList(color));
        } else {
            // Older platforms expose no cursor API, so the cursor drawable resource is swapped via reflection
            try {
                Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                fCursorDrawableRes.setAccessible(true);
                // On this path the cursor look comes from the bundled cursor drawable resource,
                // not from the color argument.
                fCursorDrawableRes.set(layoutView.getEditText(), R.drawable.crisp_sdk_textview_cursor);
            } catch (Throwable e) {
                // A missing field or a null EditText lands here and is only logged, leaving the
                // default cursor.
                Crisp.log("Crisp", e);
            }
        }
    }

    /**
     * Tints the centre, left and right selection handle drawables of one TextView.
     */
    @SuppressLint("DiscouragedPrivateApi")
    public static void tintSelectHandles(TextView textView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable selectHandleDrawable = textView.getTextSelectHandle();
            // A getter can return null when no handle drawable is set, so each handle is tinted
            // only if present.
            if (selectHandleDrawable != null) {
                selectHandleDrawable.setTint(color);
            }

            Drawable selectHandleLeftDrawable = textView.getTextSelectHandleLeft();
            if (selectHandleLeftDrawable != null) {
                selectHandleLeftDrawable.setTint(color);
            }

            Drawable selectHandleRightDrawable = textView.getTextSelectHandleRight();
            if (selectHandleRightDrawable != null) {
                selectHandleRightDrawable.setTint(color);
            }
        } else {
            // Older platforms: load each handle drawable, tint it and store it on the TextView's editor via reflection
            try {
                Context context = textView.getContext();

                Field fEditor = TextView.class.getDeclaredField("mEditor");
                fEditor.setAccessible(true);
                Object editorObject = fEditor.get(textView);
                // If the TextView has no editor, the field holds null and getClass throws, which
                // the catch below absorbs with no handle changed.
                Class<?> editorClass = editorObject.getClass();

                Field fSelectHandleLeftRes = TextView.class.getDeclaredField("mTextSelectHandleLeftRes");
                fSelectHandleLeftRes.setAccessible(true);
                int selectHandleLeftRes = fSelectHandleLeftRes.getInt(textView);
                // The handle is read as a resource id from TextView, loaded as a fresh drawable
                // and tinted before being stored on the editor.
                Drawable selectHandleLeftDrawable = DrawableLoader.load(context, selectHandleLeftRes);
                selectHandleLeftDrawable.setTint(color);

                // getDeclaredField looks only at the editor's exact runtime class, not its
                // superclasses.
                Field fSelectHandleLeft = editorClass.getDeclaredField("mSelectHandleLeft");
                fSelectHandleLeft.setAccessible(true);
                fSelectHandleLeft.set(editorObject, selectHandleLeftDrawable);

                Field fSelectHandleRightRes = TextView.class.getDeclaredField("mTextSelectHandleRightRes");
                fSelectHandleRightRes.setAccessible(true);
                int selectHandleRightRes = fSelectHandleRightRes.getInt(textView);
                Drawable selectHandleRightDrawable = DrawableLoader.load(context, selectHandleRightRes);
                selectHandleRightDrawable.setTint(color);

                Field fSelectHandleRight = editorClass.getDeclaredField("mSelectHandleRight");
                fSelectHandleRight.setAccessible(true);
                fSelectHandleRight.set(editorObject, selectHandleRightDrawable);

                Field fSelectHandleRes = TextView.class.getDeclaredField("mTextSelectHandleRes");
                fSelectHandleRes.setAccessible(true);
                int selectHandleRes = fSelectHandleRes.getInt(textView);
                Drawable selectHandleDrawable = DrawableLoader.load(context, selectHandleRes);
                selectHandleDrawable.setTint(color);

                // The plain handle resource feeds the editor's centre handle.
                Field fSelectHandle = editorClass.getDeclaredField("mSelectHandleCenter");
                fSelectHandle.setAccessible(true);
                fSelectHandle.set(editorObject, selectHandleDrawable);
            } catch (Throwable ignore) {
            }
        }
    }
}
