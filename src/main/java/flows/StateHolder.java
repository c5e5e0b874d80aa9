/*
 * Thin wrapper over a Kotlin MutableStateFlow: value reads the current state and compareAndSet
 * replaces it atomically.
 */
package flows;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    public final MutableStateFlow<Object> flow;

    public StateHolder(Object initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object value() {
        return flow.getValue();
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Succeeds only when the current value equals expect; the state flow compares with equals,
        // not identity.
        return flow.compareAndSet(expect, update);
    }
}
