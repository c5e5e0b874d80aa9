/*
 * Bundles the executor used for background work. shared wraps kotlinx's Default dispatcher with
 * asExecutor so plain Java code can submit Runnables to it.
 */
package coroutines;

import java.util.concurrent.Executor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class DispatcherSet {
    public static final DispatcherSet shared = new DispatcherSet(ExecutorsKt.asExecutor(Dispatchers.getDefault()));
    public final Executor background;

    public DispatcherSet(Executor background) {
        this.background = background;
    }
}
