/*
 * Holds the two sentinel results of ScopedCoroutine.makeCompleting, plus small helpers for
 * coroutine failures and completion states. Callers compare the sentinels by identity, so each one
 * must stay a unique object.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineSupport {
    /** What makeCompleting returns when the coroutine is already completing or complete. */
    public static final Object COMPLETING_ALREADY = new Object();
    /** What makeCompleting returns when the coroutine waits for its children before it completes. */
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    private CoroutineSupport() {
    }

    // Reports an uncaught coroutine failure to the context's handler, else to the thread's.
    public static void handleException(Throwable t, CoroutineContext context) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, t);
    }

    /** Completion states are stored as they are, with no box around them, so the state is its own value. */
    public static Object unboxState(Object state) {
        return state;
    }
}
