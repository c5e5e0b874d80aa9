// Stand-in for androidx.core's per-root state of unhandled key events.
package androidx.core.view;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class T_2 {
    // Key code to the view that consumed its ACTION_DOWN.
    public SparseArray<WeakReference<View>> b;
    // The last pre-dispatched event.
    public WeakReference<KeyEvent> c;
}
