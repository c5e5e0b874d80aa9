/*
 * Holds the executor that CoroutineLauncher runs a scope's blocks on.
 */
package continuations;

import java.util.concurrent.Executor;

/** Where a scope's blocks run. */
public final class TaskContext {
    public final Executor executor;

    public TaskContext(Executor executor) {
        this.executor = executor;
    }
}
