/*
 * Hands out the shared DirectExecutor typed as a plain Executor, so callers do not depend on its
 * class.
 */
package util;

import executors.DirectExecutor;

import java.util.concurrent.Executor;

public final class ExecutorUtil {
    private ExecutorUtil() {
    }

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
