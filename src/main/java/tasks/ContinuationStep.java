/*
 * apply may throw any Exception while it builds the next task from a result.
 */
package tasks;

// Turns a task's result into a further task; must not return null.
public interface ContinuationStep {
    TaskResult apply(Object result) throws Exception;
}
