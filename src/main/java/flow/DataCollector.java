/*
 * Receiver of flow values; its return value tells the flow whether emitting suspended.
 */
package flow;

/** Receives a flow's values; emit returns the suspension marker when it suspends. */
public interface DataCollector {
    Object emit(Object value, continuations.Resumable continuation);
}
