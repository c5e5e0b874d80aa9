/*
 * For kind 11, run casts the client's bound service to MeasurementApi and asks it for session data
 * for the given app metadata. It then passes that data to the callback's onResult, and other kinds
 * do nothing.
 */
package runnables;

import com.google.android.gms.internal.measurement.N_2;

import measurement.AppMetadata;
import measurement.MeasurementApi;
import measurement.ServiceClient;

// A call run on the bound measurement service, selected by kind.
public class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final N_2 callback;
    public final int kind;

    public ServiceTask(ServiceClient client, AppMetadata metadata, N_2 callback, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            callback.onResult(((MeasurementApi) client.service).getSessionData(metadata));
        }
    }
}
