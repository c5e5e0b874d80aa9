/*
 * Keeps one final Callback, given at construction, whose onWarmupCompleted takes a Bundle of
 * extras.
 */
package browser;

import android.os.Bundle;

// Holds the client callback told when the browser warm-up has finished.
public class WarmupCallbackHolder {
    public interface Callback {
        void onWarmupCompleted(Bundle extras);
    }

    public final Callback callback;

    public WarmupCallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
