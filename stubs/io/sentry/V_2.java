// Stand-in for an obfuscated library runnable: runs the measurement work its kind names.
package io.sentry;

import app.bridge.MultiReceiver;

import measurement.MeasurementService;

public class V_2 implements Runnable {
    public final Object target;
    public final int kind;

    public V_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((MeasurementService) ((MultiReceiver) target).target).onBatchesAvailable();
                return;
            case 21:
                ((MeasurementService) target).onTriggersAvailable();
                return;
        }
    }
}
