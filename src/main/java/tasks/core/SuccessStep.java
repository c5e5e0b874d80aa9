/*
 * Callback that turns a prior task's value into a new PendingTask and may throw any exception.
 */
package tasks.core;

import tasks.PendingTask;

public interface SuccessStep {
    PendingTask prepareReports(Object value) throws Exception;
}
