package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    // Reports an uncaught coroutine failure to the context's handler, else to the thread's.
    public static void handleException(Throwable t, CoroutineContext context) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, t);
    }
}
