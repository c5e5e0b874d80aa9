package suspending;

import continuations.Resumable;
import intrinsics.SuspendMarker;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The frame of a suspend function compiled by hand: resumes its body, then its completion. */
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
        if (r != SuspendMarker.COROUTINE_SUSPENDED && completion != null) completion.resumeWith(r);
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }
}
