/*
 * Collector that passes every value and its continuation to the downstream collector unchanged, so
 * chaining it adds no behaviour of its own.
 */
package flow.ops;

import continuations.Resumable;

import flow.DataCollector;

/** Hands each value on to the downstream collector. */
public class ForwardingCollector implements DataCollector {
    public final DataCollector downstream;
    public final int variant;

    public ForwardingCollector(DataCollector downstream, int variant) {
        this.downstream = downstream;
        this.variant = variant;
    }

    @Override
    public Object emit(Object value, Resumable continuation) {
        // Returning the downstream result unchanged lets a suspension marker travel back to the
        // flow that emitted.
        return downstream.emit(value, continuation);
    }
}
