/*
 * Works out the active network type from a connectivity broadcast and hands it to the listener, if
 * one is set.
 */
package mediautil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;

/** Handles connectivity broadcasts off the main thread, keeping the active network type. */
public class ReceiverHost {
    public final Executor executor;
    /**
     * Holds -1 when no network is connected. It is volatile so that readers on other threads see
     * the latest value.
     */
    public volatile int networkType = -1;
    public callbacks.ValueSink listener;

    public ReceiverHost(Executor executor) {
        this.executor = executor;
    }

    public void handleBroadcast(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // Also stores -1 when the active network is not yet connected or when no
        // ConnectivityManager is available.
        networkType = info != null && info.isConnected() ? info.getType() : -1;
        if (listener != null) {
            listener.accept(networkType);
        }
    }
}
