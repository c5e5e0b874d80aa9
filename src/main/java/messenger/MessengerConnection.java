/*
 * Tracks in-flight requests by id and schedules a timeout task for each one on the main looper.
 * Once the map is empty, maybeUnbind releases the service binding.
 */
package messenger;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.interop.RunnableTask;

// The connection to the remote messenger service; pending requests time out (RunnableTask kind 8).
public class MessengerConnection {
    public final Context context;
    /**
     * Keyed by requestId, so a second request with the same id replaces the first one in the map.
     */
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ServiceConnection binding;

    public MessengerConnection(Context context, ServiceConnection binding) {
        this.context = context;
        this.binding = binding;
    }

    public synchronized void send(PendingRequest request, long timeoutMillis) {
        // The request is stored before the timeout is posted, so its entry already exists when the
        // delayed task runs.
        pendingRequests.put(request.requestId, request);
        handler.postDelayed(new RunnableTask(this, request, 8), timeoutMillis);
    }

    // Unbinds once no request is waiting.
    public synchronized void maybeUnbind() {
        if (pendingRequests.size() == 0 && binding != null) {
            context.unbindService(binding);
            // Clearing binding makes later calls skip unbindService, so the service is unbound
            // only once.
            binding = null;
        }
    }
}
