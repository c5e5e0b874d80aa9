package back;

import android.window.OnBackInvokedCallback;

/** A back-gesture callback the app registers on a dispatcher. */
public interface BackCallback extends OnBackInvokedCallback {
}
