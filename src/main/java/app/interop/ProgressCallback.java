/*
 * Binds a ProgressTracker to one transfer's source, destination and options. ProgressTracker.track
 * creates it and returns it to the caller.
 */
package app.interop;

// Receives the progress value of a finished TrackedFuture (see RunnableTask kind 0).
public class ProgressCallback {
    public final ProgressTracker tracker;
    public final Object source;
    public final Object destination;
    public final Object options;

    public ProgressCallback(ProgressTracker tracker, Object source, Object destination, Object options) {
        this.tracker = tracker;
        this.source = source;
        this.destination = destination;
        this.options = options;
    }

    /**
     * Records the throwable on the tracker, replacing any earlier one.
     */
    public void onFailure(Throwable t) {
        tracker.failure = t;
    }

    @Override
    public String toString() {
        return "ProgressCallback{" + source + " -> " + destination + "}";
    }
}
