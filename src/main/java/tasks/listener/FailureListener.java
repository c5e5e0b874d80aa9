/*
 * Callback that receives a failed task's exception; TaskListener calls it through its executor.
 */
package tasks.listener;

public interface FailureListener {
    void onFailure(Exception e);
}
