/*
 * Calls a coroutine dispatcher's isDispatchNeeded and dispatch, wrapping anything thrown in an
 * IllegalStateException that names the dispatcher and keeps the original as its cause.
 * BoundedDispatcher starts its workers through dispatch.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchSupport {
    private DispatchSupport() {
    }

    public static boolean isDispatchNeeded(CoroutineDispatcher d, CoroutineContext context) {
        try {
            return d.isDispatchNeeded(context);
        } catch (Throwable t) {
            // Catching Throwable wraps Errors too, so callers only need to handle
            // IllegalStateException.
            throw new IllegalStateException("Coroutine dispatcher " + d + " threw an exception", t);
        }
    }

    public static void dispatch(CoroutineDispatcher d, CoroutineContext context, Runnable r) {
        try {
            d.dispatch(context, r);
        } catch (Throwable t) {
            throw new IllegalStateException("Coroutine dispatcher " + d + " threw an exception", t);
        }
    }
}
