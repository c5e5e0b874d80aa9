/*
 * Gives the shared DirectExecutor singleton a short static name for code that schedules task
 * listeners.
 */
package tasks;

import executors.DirectExecutor;

public final class TaskExecutors {
    public static final DirectExecutor direct = DirectExecutor.INSTANCE;

    private TaskExecutors() {
    }
}
