// Stand-in for the coroutines library's completable deferred: hands on to kotlinx.coroutines.
package G8;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class B_2 implements e0_2 {
    public final CompletableDeferred<Object> a = CompletableDeferredKt.CompletableDeferred(null);

    @Override
    public Object S(Function1 handler) {
        return a.invokeOnCompletion(handler);
    }

    @Override
    public Object k() {
        return a.getCompleted();
    }
}
