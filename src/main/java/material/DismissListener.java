/*
 * Callback told which view was dismissed.
 */
package material;

import android.view.View;

public interface DismissListener {
    void onDismiss(View view);
}
