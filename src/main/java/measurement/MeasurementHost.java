/*
 * Owns the context, a handler on the worker looper, the log, event helper, settings, service
 * client and app identity. The constructor builds settings and then the service client, passing
 * this host to both. initialize marks the host, log and helper ready. The verify and require
 * methods throw IllegalStateException for a call from another thread or before initialization.
 */
package measurement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Holds the measurement components; its work runs on the worker looper.
public class MeasurementHost {
    public final Context context;
    public final Handler worker;
    public MeasurementLog log = new MeasurementLog();
    public EventHelper eventHelper = new EventHelper();
    public final MeasurementSettings settings;
    public boolean initialized;
    private final ServiceClient serviceClient;
    private final AppIdentity identity = new AppIdentity();

    public MeasurementHost(Context context, Looper worker) {
        this.context = context;
        this.worker = new Handler(worker);
        // MeasurementSettings reads host.context in its constructor, so context must be assigned
        // before this line.
        settings = new MeasurementSettings(this);
        serviceClient = new ServiceClient(this);
    }

    public void initialize() {
        // One chained assignment sets the host, log and helper flags to true together.
        initialized = log.initialized = eventHelper.initialized = true;
    }

    public boolean isEnabled() {
        // No stored setting counts as enabled; only an explicit false disables.
        return settings.enabled == null || settings.enabled;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public AppIdentity getIdentity() {
        return identity;
    }

    public void verifyWorkerThread() {
        // Off a looper thread myLooper returns null, which also fails this check.
        if (Looper.myLooper() != worker.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void verifyInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public static void requireInitialized(MeasurementLog log) {
        // A null log is reported as not created before its flag is considered.
        require(log, log != null && log.initialized);
    }

    public static void requireRegistered(EventHelper helper) {
        require(helper, helper != null && helper.initialized);
    }

    /**
     * Package-private; MeasurementService calls it with ready true, so that path only rejects
     * null.
     */
    static void require(Object component, boolean ready) {
        // The null check comes first, so a missing component is reported as not created, not as
        // not initialized.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!ready) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
