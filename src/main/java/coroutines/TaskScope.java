/*
 * Supplies the TaskContext that a launch falls back to.
 */
package coroutines;

import continuations.TaskContext;

public interface TaskScope {
    TaskContext context();
}
