// Stand-in for the platform-view draw listener: after the first draw it posts the tracking finish (RunnableTask kind 15).
package io.flutter.plugin.platform;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.interop.RunnableTask;

public class D_2 implements ViewTreeObserver.OnDrawListener {
    public final View b;
    public final Object c;

    public D_2(View view, Object tracker) {
        b = view;
        c = tracker;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void onDraw() {
        new Handler(Looper.getMainLooper()).post(new RunnableTask(this, this, 15));
    }
}
