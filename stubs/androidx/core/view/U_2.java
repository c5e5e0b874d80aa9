// Stand-in for androidx.core's view-compat helper: per-view state and the pre-API-28 unhandled-key dispatch.
package androidx.core.view;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class U_2 {
    /** Offers e to the unhandled-key listeners under root, children first; records who took a key down. */
    public static boolean c(View root, KeyEvent e) {
        T_2 state = (T_2) root.getTag(app.interop.R.id.tag_unhandled_key_event_manager);
        if (state == null) {
            state = new T_2();
            root.setTag(app.interop.R.id.tag_unhandled_key_event_manager, state);
        }
        View consumer = dispatch(root, e);
        if (consumer != null && e.getAction() == KeyEvent.ACTION_DOWN && !KeyEvent.isModifierKey(e.getKeyCode())) {
            if (state.b == null) {
                state.b = new SparseArray<>();
            }
            state.b.put(e.getKeyCode(), new WeakReference<>(consumer));
        }
        return consumer != null;
    }

    /**
     * This stub visits every view in the tree, unlike androidx, which recomputes on each key down
     * the views holding listeners and their ancestors and walks only those.
     */
    private static View dispatch(View view, KeyEvent e) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = dispatch(group.getChildAt(i), e);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        ArrayList listeners = (ArrayList) view.getTag(app.interop.R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            // The last listener added is asked first.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((View.OnUnhandledKeyEventListener) listeners.get(i)).onUnhandledKeyEvent(view, e)) {
                    return view;
                }
            }
        }
        return null;
    }
}
