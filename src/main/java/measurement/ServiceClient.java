/*
 * runOnService runs a task at once when a service interface is held, and otherwise queues it and
 * binds. ServiceConnectionHandler posts connection results to the worker handler. There
 * onConnected stores the interface and drains the queue in order. A disconnect clears the service
 * and binds again. pending has no lock; onConnected reaches it through the worker handler.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

// The client of the bound measurement service: runs calls on it, queueing them while it connects.
public class ServiceClient {
    public static final String SERVICE = "com.google.android.gms.measurement.AppMeasurementService";

    public final MeasurementHost host;
    public final ServiceConnectionHandler connection = new ServiceConnectionHandler(this);
    public Object service;
    public ScheduledExecutorService timeoutExecutor;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public ServiceClient(MeasurementHost host) {
        this.host = host;
    }

    public void verifyWorkerThread() {
        host.verifyWorkerThread();
    }

    public void verifyInitialized() {
        host.verifyInitialized();
    }

    public AppMetadata getAppMetadata(boolean withInstanceId) {
        AppIdentity id = host.getIdentity();
        // With withInstanceId false, the metadata carries a null appInstanceId.
        return new AppMetadata(host.context.getPackageName(), id.currentId, withInstanceId ? id.appInstanceId : null);
    }

    public void runOnService(Runnable task) {
        if (service != null) {
            // When connected, the task runs synchronously on the caller's thread.
            task.run();
            return;
        }
        pending.add(task);
        // reconnect is called for each task queued while no service is held.
        reconnect();
    }

    void onConnected(Object api) {
        service = api;
        // A null api leaves service null and keeps the queue for a later connection.
        if (api != null) {
            // The queue is copied and cleared before tasks run. A task that calls runOnService
            // then runs directly, because service is already set, and the loop never iterates a
            // list that is being changed.
            ArrayList<Runnable> run = new ArrayList<>(pending);
            pending.clear();
            for (Runnable r : run) {
                r.run();
            }
        }
    }

    public void sendConditionalProperty(ConditionalProperty property) {
        // Metadata is taken at call time, so a queued send carries the identity from when it was
        // asked for, not from when it runs.
        AppMetadata metadata = getAppMetadata(true);
        // The cast relies on service holding the MeasurementApi local interface that onConnected
        // stored.
        runOnService(() -> ((MeasurementApi) service).setConditionalProperty(property, metadata));
    }

    public void handleDisconnect(ComponentName name) {
        // Acts only when a service is held, so a repeated disconnect does not bind again.
        if (service != null) {
            service = null;
            reconnect();
        }
    }

    public void reconnect() {
        if (service == null) {
            Context context = host.context;
            // BIND_AUTO_CREATE starts the service if it is not running; results come back through
            // the connection handler.
            context.bindService(new Intent().setClassName(context, SERVICE), connection, Context.BIND_AUTO_CREATE);
        }
    }
}
