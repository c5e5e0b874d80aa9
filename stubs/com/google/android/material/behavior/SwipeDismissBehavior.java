// Stand-in for Material's SwipeDismissBehavior: swipe direction (f), dismiss listener (c), and whether a view may be dismissed (b).
package com.google.android.material.behavior;

import android.view.View;

import material.DismissListener;

public class SwipeDismissBehavior {
    public int f = 2;
    public DismissListener c;

    public boolean b(View view) {
        return true;
    }
}
