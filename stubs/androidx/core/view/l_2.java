// Stand-in for the androidx.core component interface that runs the framework's default key dispatch.
package androidx.core.view;

import android.view.KeyEvent;

public interface l_2 {
    boolean superDispatchKeyEvent(KeyEvent e);
}
