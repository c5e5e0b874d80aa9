/*
 * resumeWith runs invokeSuspend with the incoming result. It then passes the returned value, or a
 * failure built from whatever was thrown, to the completion.
 */
package suspending;

import continuations.Resumable;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A hand-compiled suspend function's frame: resuming runs its body and hands the result on. */
public abstract class SuspendFrame implements Resumable {
    public final Resumable completion;

    public SuspendFrame(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object r;
        try {
            r = invokeSuspend(result);
        } catch (Throwable t) {
            r = ResultKt.createFailure(t);
        }
        // COROUTINE_SUSPENDED means the body will resume later, so nothing is passed on now. With
        // a null completion the result is dropped.
        if (r != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(r);
        }
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }
}
