/*
 * Runs a two-argument block directly on the calling thread and folds its outcome into the child
 * coroutine's completion. The block's value, or a throwable captured as a FailedState, goes to
 * child.makeCompleting. The state that call returns picks the outcome: the suspension marker while
 * completion is pending, the unboxed value, or the failure cause thrown through rethrow.
 */
package app.interop;

import coroutines.CoroutineSupport;
import coroutines.FailedState;
import coroutines.TimeoutFailure;
import coroutines.WrappedFailure;
import dispatch.ScopedCoroutine;
import kotlin.jvm.functions.Function2;
import lambdas.FunctionArity;

public abstract class CoroutineRunner {
    public static final Object runUndispatched(ScopedCoroutine child, boolean mustCompleteOrCancel, ScopedCoroutine uCont,
            Function2 block) {
        Object result;
        try {
            // The arity check runs inside the try, so a failing check is captured like any throw
            // from the block.
            FunctionArity.check(2, block);
            result = block.invoke(uCont, child);
        } catch (WrappedFailure e) {
            // A WrappedFailure bypasses makeCompleting: the child is completed with the unwrapped
            // cause at once and that cause is thrown.
            Throwable cause = e.cause;
            child.completeWith(new FailedState(cause, false));
            throw rethrow(cause);
        } catch (Throwable th) {
            result = new FailedState(th, false);
        }
        final Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (result != suspended) {
            Object state = child.makeCompleting(result);
            // If another path is already completing the child, or it waits for its children, this is
            // treated as suspended.
            if (state != CoroutineSupport.COMPLETING_ALREADY && state != CoroutineSupport.COMPLETING_WAITING_CHILDREN) {
                child.afterUndispatched();
                if (state instanceof FailedState) {
                    if (mustCompleteOrCancel) {
                        throw rethrow(((FailedState) state).cause);
                    } else {
                        final Throwable cause = ((FailedState) state).cause;
                        // A timeout raised for this very child is not thrown as such: the block's
                        // own value is returned if it did not fail, otherwise the block's own
                        // failure is thrown.
                        if ((cause instanceof TimeoutFailure) && (((TimeoutFailure) cause).coroutine == child)) {
                            if (!(result instanceof FailedState)) {
                                return result;
                            } else {
                                throw rethrow(((FailedState) result).cause);
                            }
                        } else {
                            throw rethrow(((FailedState) state).cause);
                        }
                    }
                } else {
                    return CoroutineSupport.unboxState(state);
                }
            } else {
                return suspended;
            }
        } else {
            return suspended;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass without being declared. The
        // RuntimeException return type lets callers write throw rethrow(x), though the call never
        // returns.
        throw (T) thrown;
    }
}
