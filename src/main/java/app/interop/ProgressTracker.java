/*
 * track sets busy and attaches a listener to the future. refresh copies progress into the volatile
 * published field so that other threads read the latest copy. finish stores the transfer's final
 * four values.
 */
package app.interop;

import java.util.concurrent.atomic.AtomicBoolean;

// Follows a transfer whose future yields its progress; kind 0 of RunnableTask reports each result.
public class ProgressTracker {
    public final Object lock = new Object();
    public float progress;
    public volatile float published;
    public final AtomicBoolean busy = new AtomicBoolean();
    public Object[] finished;
    public Throwable failure;

    // Marks the tracker busy and reports the future's value to a callback once it is done.
    public ProgressCallback track(TrackedFuture future, Object source, Object destination, Object options) {
        busy.set(true);
        ProgressCallback callback = new ProgressCallback(this, source, destination, options);
        // Runnable::run executes the listener on the thread that completes the future, or at once
        // here if the future is already done.
        future.addListener(new RunnableTask(future, callback, 0), Runnable::run);
        return callback;
    }

    public void refresh(boolean force) {
        published = progress;
    }

    public void finish(Object source, Object destination, float progress, Object options) {
        finished = new Object[] {source, destination, progress, options};
    }
}
