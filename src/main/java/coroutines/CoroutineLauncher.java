/*
 * Starts a suspending block on an executor and gives it a completion continuation that only
 * reports failures. A Result.Failure resumed into that continuation, or a throwable raised before
 * the block suspends, goes to the current thread's uncaught-exception handler. Successful results
 * are dropped.
 */
package coroutines;

import continuations.Resumable;
import continuations.TaskContext;
import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    /** Runs block(scope, completion) on the context's executor; bit 0 of defaultsMask means the scope's context. */
    public static void launch(TaskScope scope, TaskContext context, Function2 block, int defaultsMask) {
        // The given context wins only when it is non-null and bit 0 is clear. For example, mask 1
        // with a context still uses scope.context().
        TaskContext ctx = context != null && (defaultsMask & 1) == 0 ? context : scope.context();
        Resumable completion = new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                // This runs on whichever thread resumes the completion, so the failure is reported
                // on that thread.
                if (result instanceof Result.Failure) fail(((Result.Failure) result).exception);
            }
        };
        ctx.executor.execute(() -> {
            try {
                block.invoke(scope, completion);
            } catch (Throwable t) {
                fail(t);
            }
        });
    }

    static void fail(Throwable t) {
        Thread thread = Thread.currentThread();
        // With no handler set on the thread, Java returns the thread's ThreadGroup, which still
        // reports the throwable.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
    }
}
