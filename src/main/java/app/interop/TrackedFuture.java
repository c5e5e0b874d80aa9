/*
 * Keeps its outcome in one volatile field: null while pending, then a result, the NULL sentinel, a
 * FailureValue or CANCELLED. complete sets that field once under the monitor and releases the
 * latch that get waits on. Listeners queued before completion run afterwards, and listeners added
 * later run at once.
 */
package app.interop;

import concurrent.PendingResult;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// A future completed once by set, setException or cancel; its listeners run when it completes.
public class TrackedFuture implements PendingResult {
    /**
     * Stands for a null result so that null can keep meaning pending: set(null) stores it, and get
     * turns it back into null.
     */
    static final Object NULL = new Object();
    static final Object CANCELLED = new Object();

    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable t) {
        return complete(new FailureValue(t));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(CANCELLED);
    }

    private boolean complete(Object state) {
        List<Runnable> run;
        synchronized (this) {
            // The first completion wins; a later set, setException or cancel returns false and
            // changes nothing.
            if (value != null) {
                return false;
            }
            value = state;
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        // The latch opens before the listeners run, so a listener that calls get does not block.
        // Listeners run outside the monitor, and one that throws stops the rest after the value is
        // already recorded.
        done.countDown();
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            // This check uses the same monitor as complete, so a listener is either queued before
            // the copy is taken or sees the value already set and runs now.
            if (value == null) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value == CANCELLED;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        if (value == null) {
            done.await();
        }
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (value == null && !done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof FailureValue) {
            throw new ExecutionException(((FailureValue) v).exception);
        }
        if (v == CANCELLED) {
            throw new CancellationException("Task was cancelled.");
        }
        return v == NULL ? null : v;
    }

    @Override
    public String toString() {
        Object v = value;
        String state = v == null ? "PENDING" : v == CANCELLED ? "CANCELLED" : v instanceof FailureValue ? "FAILURE" : "SUCCESS";
        return super.toString() + "[status=" + state + "]";
    }
}
