/*
 * Completion happens once, under the lock, through complete. Listeners wait in a queue, and
 * flushListeners notifies and removes them both after completion and after every add, so a
 * listener added late is called immediately.
 */
package tasks;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import tasks.listener.FailureListener;
import tasks.listener.SuccessListener;

// A task that completes once, with a result, an exception or a cancel, and then notifies its listeners.
public class PendingTask {
    /**
     * Guards complete, canceled, result and exception. listeners relies on its own concurrent
     * queue instead.
     */
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    public final Queue<TaskListener> listeners = new ConcurrentLinkedQueue<>();

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /**
     * Unlike getResult, this does not check for completion, so it returns null before completion,
     * after success and after a cancel.
     */
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // A failed task throws TaskExecutionException wrapping the stored exception, not the
            // exception itself.
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    public boolean setResult(Object value) {
        return complete(value, null, false);
    }

    public boolean setException(Exception e) {
        return complete(null, e, false);
    }

    public boolean cancel() {
        return complete(null, null, true);
    }

    private boolean complete(Object value, Exception e, boolean cancel) {
        synchronized (lock) {
            // Only the first of setResult, setException or cancel takes effect. Later calls return
            // false and leave the stored outcome unchanged.
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        // Called outside the lock, so listener callbacks never run while the lock is held.
        flushListeners();
        return true;
    }

    // Notifies and drops every queued listener once the task is complete.
    public void flushListeners() {
        if (!isComplete()) {
            return;
        }
        // poll removes each listener before notifying it, so even when two threads flush at once,
        // every listener is notified exactly once.
        for (TaskListener l; (l = listeners.poll()) != null;) {
            l.notify(this);
        }
    }

    private PendingTask add(TaskListener listener) {
        listeners.add(listener);
        // Flushing here covers a task that completes between the add and this check. Whichever
        // flush runs after both steps sees the listener.
        flushListeners();
        return this;
    }

    public PendingTask addSuccessListener(Executor executor, SuccessListener listener) {
        return add(new TaskListener(executor, null, listener, TaskListener.SUCCESS, null));
    }

    public PendingTask addFailureListener(Executor executor, FailureListener listener) {
        return add(new TaskListener(executor, null, listener, TaskListener.FAILURE, null));
    }

    public PendingTask addCompleteListener(Executor executor, CompletionCallback callback) {
        return add(new TaskListener(executor, new Object(), callback, TaskListener.COMPLETE, null));
    }

    // A task completed by the one that step returns for this task's result.
    public TaskResult onSuccessTask(Executor executor, ContinuationStep step) {
        TaskResult next = new TaskResult();
        add(new TaskListener(executor, step, null, TaskListener.CONTINUE, next));
        return next;
    }
}
