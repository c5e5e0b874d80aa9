// Stand-in for a library's cold flow: emits the values it is given, in order.
package io.sentry.internal.debugmeta;

import flow.AbstractDataFlow;
import flow.DataCollector;

import suspend.SuspendContinuation;

import java.util.List;

public class b_2 extends AbstractDataFlow {
    public b_2(List values) {
        super(values);
    }

    public Object v(DataCollector collector, SuspendContinuation continuation) {
        return runSuspending(collector, continuation);
    }
}
