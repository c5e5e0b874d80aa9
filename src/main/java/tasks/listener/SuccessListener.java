/*
 * Callback that receives a task's result; TaskListener calls it only when the task neither failed
 * nor was canceled.
 */
package tasks.listener;

public interface SuccessListener {
    void onSuccess(Object result);
}
