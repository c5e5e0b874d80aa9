/*
 * execute queues a task and, if the guard was idle, marks it running and calls release. release
 * takes the next task and submits it, wrapped in a RunnableTask, to the underlying executor.
 */
package support;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.interop.RunnableTask;

// A serial executor: runs its tasks one at a time on an executor, each while owning the guard.
public class ThreadGuard implements Executor {
    public final AtomicReference<Thread> owner = new AtomicReference<>();
    public final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public ThreadGuard(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            // Only the caller that finds the guard idle starts the chain. Other callers just leave
            // their task in the queue for a later release.
            running = true;
        }
        release();
    }

    // Ends the current run and starts the next queued task, or marks the guard idle.
    public void release() {
        Runnable next;
        synchronized (queue) {
            next = queue.poll();
            if (next == null) {
                running = false;
                return;
            }
        }
        // Submitted outside the lock, so a synchronous executor does not run the task while
        // queue's lock is held.
        executor.execute(new RunnableTask(this, next, 5));
    }
}
