/*
 * Holds one service binding's state for readers of getServiceState. The StateHolder starts at
 * null, and the job that collects the binding is kept here so that reset can cancel it.
 */
package app.bridge;

import android.os.IBinder;

import flows.StateHolder;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/** One service binding: its outcome in state, and the job collecting the bind channel. */
public class ServiceClient implements ServiceConnector {
    public final Function1<IBinder, Object> binderMapper;
    public final StateHolder state = new StateHolder(null);
    public runtime.FunctionObject onFailure;
    public final AtomicBoolean connecting = new AtomicBoolean();
    public Job job;

    public ServiceClient(Function1<IBinder, Object> binderMapper) {
        this.binderMapper = binderMapper;
    }

    /**
     * Detaches the job before cancelling it, so a second reset, or one made while cancellation
     * runs, finds null and does nothing.
     */
    public void reset() {
        Job j = job;
        job = null;
        if (j != null) {
            j.cancel(null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Flow<Pair<Object, String>> getServiceState() {
        return (Flow<Pair<Object, String>>) (Flow<?>) state.flow;
    }
}
