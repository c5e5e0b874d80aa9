/*
 * Executor that runs every task synchronously on the caller's thread; one shared instance serves
 * all callers.
 */
package executors;

import java.util.concurrent.Executor;

// Runs each task at once on the calling thread.
public class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable r) {
        // An exception thrown by the task propagates to the caller of execute.
        r.run();
    }
}
