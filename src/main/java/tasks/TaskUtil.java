/*
 * Builds ready-made and aggregate PendingTasks. forResult returns a task that has already
 * succeeded with the given value. whenAll adds a complete listener to each input on the
 * DirectExecutor and counts completions down on a shared AtomicInteger. The atomic counter lets
 * inputs finish on different threads without losing a count.
 */
package tasks;

import executors.DirectExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskUtil {
    private TaskUtil() {
    }

    public static PendingTask forResult(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    /** Succeeds with null once every task is complete; fails with the first failure. */
    public static PendingTask whenAll(List tasks) {
        PendingTask all = new PendingTask();
        // An empty list would never bring the counter to zero, so the aggregate succeeds at once.
        if (tasks.isEmpty()) {
            all.setResult(null);
            return all;
        }
        // Example: three tasks start the counter at 3, and the third completion takes it to 0.
        AtomicInteger left = new AtomicInteger(tasks.size());
        for (Object task : tasks) {
            ((PendingTask) task).addCompleteListener(DirectExecutor.INSTANCE, done -> {
                if (done.getException() != null) {
                    all.setException(done.getException());
                } else if (done.isCanceled()) {
                    all.cancel();
                }
                if (left.decrementAndGet() == 0) all.setResult(null);
            });
        }
        return all;
    }
}
