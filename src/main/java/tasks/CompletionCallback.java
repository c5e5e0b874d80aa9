/*
 * Called with the finished PendingTask once that task completes.
 */
package tasks;

public interface CompletionCallback {
    void onComplete(PendingTask task);
}
