/*
 * Emits its list to the collector in list order, handing the same continuation to each emit. When
 * an emit returns the coroutine-suspended marker, that marker is returned at once and the loop
 * ends. Otherwise Done.INSTANCE is returned after the last value. An empty list returns Done
 * without calling the collector.
 */
package flow;

import base.Done;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import suspend.SuspendContinuation;

import java.util.List;

/** A cold flow of the given values; collecting stops at an emit that suspends. */
public abstract class AbstractDataFlow implements DataFlow {
    public final List values;

    protected AbstractDataFlow(List values) {
        this.values = values;
    }

    @Override
    public Object runSuspending(DataCollector collector, SuspendContinuation continuation) {
        for (Object value : values) {
            // The marker is compared by identity, as the coroutine calling convention uses one
            // shared sentinel object.
            if (collector.emit(value, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Done.INSTANCE;
    }
}
