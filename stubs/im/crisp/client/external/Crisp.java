// Stand-in for the chat SDK's entry class: only its error log.
package im.crisp.client.external;

import android.util.Log;

public final class Crisp {
    public static void log(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
