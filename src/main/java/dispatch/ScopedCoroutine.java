/*
 * The first outcome offered to makeCompleting wins through a compare-and-set on state, and later
 * offers get COMPLETING_ALREADY. If the job still has running children, the caller's continuation
 * is resumed later from the job's completion handler instead of at once. A failure is kept
 * internally as a FailedState and reaches uCont as a Result.Failure.
 */
package dispatch;

import coroutines.CoroutineSupport;
import coroutines.FailedState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A coroutine running a block for a caller's continuation; it completes once, with a value or a FailedState.
 * Jobs started in its scope are its children, and its completion waits for them.
 */
public class ScopedCoroutine implements Continuation<Object>, CoroutineScope {
    private static final Object ACTIVE = new Object();
    public final CoroutineContext context;
    public final Continuation<Object> uCont;
    public final AtomicReference<Object> state = new AtomicReference<>(ACTIVE);
    public final CompletableJob job;

    public ScopedCoroutine(CoroutineContext context, Continuation<Object> uCont) {
        // The new job is a child of the context's Job, or a root job when the context has none;
        // cancelling the parent cancels it too.
        this.job = JobKt.Job(context.get(Job.Key));
        // plus replaces the context's Job with this one, so coroutines launched from this scope
        // become its children.
        this.context = context.plus(job);
        this.uCont = uCont;
    }

    public Object makeCompleting(Object proposedState) {
        if (!state.compareAndSet(ACTIVE, proposedState)) return CoroutineSupport.COMPLETING_ALREADY;
        job.complete();
        // With no children left, complete() finishes the job at once and the state is returned
        // directly. For example, proposing 42 with no children returns 42.
        if (job.isCompleted()) return proposedState;
        // Children still run: the caller's continuation is resumed once the last one ends.
        job.invokeOnCompletion(cause -> {
            // A child failure cancels the job, so cause is non-null and a FailedState replaces the
            // proposed value.
            Object s = cause == null ? proposedState : new FailedState(cause, false);
            state.set(s);
            resumeCaller(s);
            return Unit.INSTANCE;
        });
        return CoroutineSupport.COMPLETING_WAITING_CHILDREN;
    }

    /**
     * The result of makeCompleting is dropped, so here uCont is resumed only by the handler
     * registered while children are still running.
     */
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
        // A sentinel means either the outcome was already taken or the handler will resume the
        // caller, so only a real state resumes uCont now.
        if (s != CoroutineSupport.COMPLETING_ALREADY && s != CoroutineSupport.COMPLETING_WAITING_CHILDREN) {
            resumeCaller(s);
        }
    }

    private void resumeCaller(Object s) {
        // A null uCont lets the coroutine complete without resuming anyone.
        if (uCont != null) {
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
