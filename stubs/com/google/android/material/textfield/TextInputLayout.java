// Stand-in for Material's TextInputLayout: a LinearLayout around one EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private EditText editText;

    public TextInputLayout(Context context) {
        super(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText silently replaces the first here, where Material's TextInputLayout
        // throws IllegalArgumentException.
        if (child instanceof EditText) {
            editText = (EditText) child;
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setCursorColor(ColorStateList color) {
        if (Build.VERSION.SDK_INT >= 29 && editText != null && color != null) {
            Drawable cursor = editText.getTextCursorDrawable();
            if (cursor != null) {
                cursor.setTintList(color);
            }
        }
    }
}
