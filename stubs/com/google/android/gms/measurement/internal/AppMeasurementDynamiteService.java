// Stand-in for the measurement service entry point: holds the measurement host.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHost;

public class AppMeasurementDynamiteService {
    public MeasurementHost e;

    public AppMeasurementDynamiteService(MeasurementHost host) {
        e = host;
    }
}
