/*
 * Puts every task into one queue and runs the tasks on the delegate through at most parallelism
 * worker slots. dispatch enqueues the task, then claims a slot if fewer than parallelism are
 * taken. Each worker (the RunnableTask) pulls tasks with nextTask until the queue is empty, and
 * gives its slot back there. The slot count and the queue's emptiness are checked together under
 * lock, so no queued task is left without a worker.
 */
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.interop.RunnableTask;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

// Runs tasks on a delegate dispatcher with at most `parallelism` workers (RunnableTask kind 3).
public class BoundedDispatcher extends CoroutineDispatcher {
    /**
     * The updater finds the field by name through reflection, so runningWorkers must stay a
     * volatile int with that exact name.
     */
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers");

    public final CoroutineDispatcher delegate;
    public final int parallelism;
    public final Object lock = new Object();
    public volatile int runningWorkers;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(CoroutineDispatcher delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        synchronized (lock) {
            // At the limit the task just stays queued, and a running worker will poll it.
            if (runningWorkers >= parallelism) {
                return;
            }
            RUNNING_WORKERS.incrementAndGet(this);
        }
        // This can be null when another worker already took the task; in that case nextTask has
        // already given this slot back.
        Runnable first = nextTask();
        if (first != null) {
            DispatchSupport.dispatch(delegate, this, new RunnableTask(first, this, 3));
        }
    }

    // The next queued task; when there is none, this worker's slot is given back and null returned.
    public Runnable nextTask() {
        while (true) {
            Runnable r = queue.poll();
            if (r != null) {
                return r;
            }
            // The recheck under the lock covers a race. If dispatch added a task after the poll
            // but saw every slot taken, the queue is non-empty here, so the slot is reclaimed and
            // the loop polls again.
            synchronized (lock) {
                RUNNING_WORKERS.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                RUNNING_WORKERS.incrementAndGet(this);
            }
        }
    }
}
