/*
 * Called with no arguments when a task is canceled.
 */
package tasks;

public interface CancelCallback {
    void onCanceled();
}
