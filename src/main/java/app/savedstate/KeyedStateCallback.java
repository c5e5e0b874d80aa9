/*
 * Single-method callback that receives a String key paired with a Bundle.
 */
package app.savedstate;

import android.os.Bundle;

public interface KeyedStateCallback {
    void onKeyedState(String key, Bundle state);
}
