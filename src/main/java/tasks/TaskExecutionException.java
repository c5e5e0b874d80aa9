/*
 * Unchecked wrapper, so a stored failure can be rethrown from methods that declare no checked
 * exceptions.
 */
package tasks;

// Thrown by getResult() of a task that failed; the cause is the task's exception.
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
