/*
 * Holds only the Context it was built with and carries no behavior of its own.
 */
package vpn;

import android.content.Context;

/** Screen on/off source; its values go to ProxyTask kind 3. */
public class PowerWatcher {
    public final Context context;

    public PowerWatcher(Context context) {
        this.context = context;
    }
}
