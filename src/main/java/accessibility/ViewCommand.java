/*
 * dismissView takes a View and answers with a boolean whose meaning each implementation decides.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean dismissView(View view);
}
