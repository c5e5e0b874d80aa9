package dispatch;

import coroutines.CoroutineSupport;
import coroutines.FailedState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicReference;

/** A coroutine running a block for a caller's continuation; it completes once, with a value or a FailedState. */
public class ScopedCoroutine implements Continuation<Object>, CoroutineScope {
    private static final Object ACTIVE = new Object();
    public final CoroutineContext context;
    public final Continuation<Object> uCont;
    public final AtomicReference<Object> state = new AtomicReference<>(ACTIVE);

    public ScopedCoroutine(CoroutineContext context, Continuation<Object> uCont) {
        this.context = context;
        this.uCont = uCont;
    }

    public Object makeCompleting(Object proposedState) {
        return state.compareAndSet(ACTIVE, proposedState) ? proposedState : CoroutineSupport.COMPLETING_ALREADY;
    }

    public void completeWith(Object state) {
        makeCompleting(state);
    }

    // A hook for subclasses, run once an undispatched block completed.
    public void afterUndispatched() {
    }

    // A block that suspended resumes here; its outcome goes on to the caller's continuation.
    @Override
    public void resumeWith(Object result) {
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        Object s = makeCompleting(failure != null ? new FailedState(failure, false) : result);
        if (s != CoroutineSupport.COMPLETING_ALREADY && uCont != null) {
            uCont.resumeWith(s instanceof FailedState ? ResultKt.createFailure(((FailedState) s).cause) : s);
        }
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
