/*
 * Holds a single TaskContext reference, which is final and fixed at construction.
 */
package scopes;

import continuations.TaskContext;

public final class ScopeHolder {
    public final TaskContext context;

    public ScopeHolder(TaskContext context) {
        this.context = context;
    }
}
