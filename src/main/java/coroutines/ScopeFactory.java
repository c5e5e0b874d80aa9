/*
 * Builds a ScopeHolder whose TaskContext runs blocks on the set's background executor.
 */
package coroutines;

import continuations.TaskContext;

import scopes.ScopeHolder;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static ScopeHolder create(DispatcherSet set) {
        return new ScopeHolder(new TaskContext(set.background));
    }
}
