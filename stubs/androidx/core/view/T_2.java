// Stand-in for androidx.core's per-root state of unhandled key events.
package androidx.core.view;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class T_2 {
    // Views with unhandled-key listeners, all with the value true.
    public WeakHashMap a;
    // Key code to the view that consumed its ACTION_DOWN.
    public SparseArray<WeakReference<View>> b;
    // The last pre-dispatched event.
    public WeakReference<KeyEvent> c;
    // Views (weakly held) that have listeners.
    public static ArrayList d = new ArrayList();
}
