/*
 * Hands posted runnables to the given executor: with DirectExecutor they run inline, with
 * MainThreadExecutor later on the main thread.
 */
package measurement;

import java.util.concurrent.Executor;

public class TaskScheduler {
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    public void post(Runnable r) {
        executor.execute(r);
    }
}
