/*
 * Single-method callback that receives one Bundle, with no key attached.
 */
package app.savedstate;

import android.os.Bundle;

public interface StateCallback {
    void onState(Bundle state);
}
