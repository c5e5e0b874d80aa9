// Stand-in for a small runnable of the measurement library, selected by kind.
package io.sentry;

import app.bridge.MultiReceiver;
import app.interop.RunnableTask;
import measurement.MeasurementService;
import measurement.ServiceConnectionHandler;

public class V_2 implements Runnable {
    public final Object target;
    public final int kind;

    public V_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((ServiceConnectionHandler) ((RunnableTask) target).target).client.reconnect();
        } else if (kind == 20) {
            ((MeasurementService) ((MultiReceiver) target).target).onBatchesAvailable();
        } else if (kind == 21) {
            ((MeasurementService) target).onTriggersAvailable();
        }
    }
}
