/*
 * Dispatches a key event for a window callback and returns true once some stage consumes it. From
 * API 28 the event goes straight to compatComposeView.superDispatchKeyEvent. Below API 28,
 * dispatchKeyEvent replays the order by hand. For an Activity that order is the action bar menu
 * hook, the window, U_2.c on the decor view, then KeyEvent.dispatch; for a Dialog, its private key
 * listener comes first instead of the menu hook. Static caches, filled on first use and shared by
 * every later call, hold the reflective lookups, and trackKeyEvent keeps its per-view state in a
 * view tag.
 */
package app.interop;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.T_2;
import androidx.core.view.U_2;
import androidx.core.view.l_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

// Routes key events through Activity/Dialog/View by hand below API 28.
public abstract class KeyEventDispatcher {
    // has-been-read flags+caches for the lazy reflective lookups
    public static boolean onMenuKeyEventMethodChecked = false;
    /**
     * Stays null when the action bar class has no public onMenuKeyEvent(KeyEvent); once the flag
     * above is set, the lookup is not retried.
     */
    public static Method onMenuKeyEventMethod = null;
    public static boolean onKeyListenerFieldChecked = false;
    /**
     * Holds Dialog's private mOnKeyListener field, made accessible once found; it stays null after
     * a failed lookup, which is likewise never repeated.
     */
    public static Field onKeyListenerField = null;

    public static boolean dispatchKeyEvent(l_2 compatComposeView, View view,
                                           Window.Callback callback, KeyEvent keyEvent) {
        if (compatComposeView == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return compatComposeView.superDispatchKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Called before any stage sees the event, so it runs even when the event ends up
            // consumed.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // The action bar gets the menu key only when the window has the action bar feature and
            // an action bar exists.
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!onMenuKeyEventMethodChecked) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod(
                                    "onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {
                        }
                        onMenuKeyEventMethodChecked = true;
                    }
                    boolean menuConsumed = false;
                    Method menuKeyMethod = onMenuKeyEventMethod;
                    if (menuKeyMethod != null) {
                        try {
                            // A null return or an access or invocation failure leaves menuConsumed
                            // false, so the event falls through to the window.
                            Object invoked = menuKeyMethod.invoke(actionBar,
                                    new Object[]{keyEvent});
                            if (invoked != null) {
                                menuConsumed = (Boolean) invoked;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }
                    if (menuConsumed) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            // If U_2.c reports true for the decor view, the event stops here and the activity's
            // own key callbacks are not reached.
            if (U_2.c(decorView, keyEvent)) {
                return true;
            }
            KeyEvent.DispatcherState state = decorView != null ? decorView.getKeyDispatcherState() : null;
            // Last stage: KeyEvent.dispatch calls the activity's onKeyDown/onKeyUp-style
            // callbacks. It uses the decor view's dispatcher state for long-press tracking, or
            // none when there is no decor view.
            return keyEvent.dispatch(activity, state, activity);
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!onKeyListenerFieldChecked) {
                try {
                    Field field = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField = field;
                    field.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                onKeyListenerFieldChecked = true;
            }
            DialogInterface.OnKeyListener onKeyListener = null;
            Field keyListenerField = onKeyListenerField;
            if (keyListenerField != null) {
                try {
                    // Read per dialog; an access failure leaves the listener null, and that stage
                    // is skipped.
                    onKeyListener = (DialogInterface.OnKeyListener) keyListenerField.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }
            // the dialog's own key listener gets the event first
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window = dialog.getWindow();
            // From here the order matches the activity path, with the dialog as receiver of
            // KeyEvent.dispatch.
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (U_2.c(decorView, keyEvent)) {
                return true;
            }
            KeyEvent.DispatcherState state = decorView != null ? decorView.getKeyDispatcherState() : null;
            return keyEvent.dispatch(dialog, state, dialog);
        }
        // Neither Activity nor Dialog callback:
        if (view != null && U_2.c(view, keyEvent)) {
            return true;
        }
        return compatComposeView.superDispatchKeyEvent(keyEvent);
    }

    /**
     * Returns true only for an event not yet seen on this view whose key code has a stored weak
     * reference; from API 28 it always returns false.
     */
    public static boolean trackKeyEvent(View view, KeyEvent keyEvent) {
        if (Build.VERSION.SDK_INT >= 28) {
            // only tracked below API 28
            return false;
        }
        // Created on the first call and stored as a view tag, so each view keeps its own last
        // event and key-code map.
        T_2 state = (T_2) view.getTag(R.id.tag_unhandled_key_event_manager);
        if (state == null) {
            state = new T_2();
            view.setTag(R.id.tag_unhandled_key_event_manager, state);
        }
        Reference lastEvent = state.c;
        // Compared by identity, so handing in the same KeyEvent object again returns false without
        // touching the map.
        if (lastEvent == null || lastEvent.get() != keyEvent) {
            state.c = new WeakReference<>(keyEvent);
            if (state.b == null) {
                state.b = new SparseArray<>();
            }
            WeakReference weakReference = null;
            SparseArray sparseArray = state.b;
            // On ACTION_UP the entry for the key code is taken out of the map, so a down/up pair
            // uses it once; other actions only read it.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                int index = sparseArray.indexOfKey(keyEvent.getKeyCode());
                if (index >= 0) {
                    weakReference = (WeakReference) sparseArray.valueAt(index);
                    sparseArray.removeAt(index);
                }
            }
            if (weakReference == null) {
                weakReference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
            }
            if (weakReference != null) {
                View target = (View) weakReference.get();
                // A cleared or detached target skips the listener step but still counts as a
                // match.
                if (target != null && target.isAttachedToWindow()) {
                    ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                    if (listeners != null) {
                        int i = listeners.size() - 1;
                        if (i >= 0) {
                            // reaching a registered listener always fails the cast
                            listeners.get(i).getClass();
                            throw new ClassCastException();
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
}
