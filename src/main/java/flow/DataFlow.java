/*
 * A flow that drives a collector and returns the suspension marker or a completion value.
 */
package flow;

import suspend.SuspendContinuation;

public interface DataFlow {
    Object runSuspending(DataCollector collector, SuspendContinuation continuation);
}
