/*
 * Every ServiceConnection callback and connection failure is posted to host.worker. ServiceClient
 * state therefore changes only on that thread, in posting order.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.interop.RunnableTask;
import common.ConnectionStatus;

// The measurement service connection; disconnects and failures are handled on the worker (RunnableTask 22, 23).
public class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // queryLocalInterface returns null unless the binder is a local object for that
        // descriptor; onConnected then keeps the queue and stays unconnected.
        client.host.worker.post(() -> client.onConnected(binder == null ? null : binder.queryLocalInterface(MeasurementApi.DESCRIPTOR)));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.host.worker.post(new RunnableTask(name, this, 22));
    }

    /**
     * Not a ServiceConnection callback; it is called directly with a failure status.
     */
    public void onConnectionFailed(ConnectionStatus status) {
        client.host.worker.post(new RunnableTask(status, this, 23));
    }
}
