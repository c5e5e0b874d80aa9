/*
 * CompletableFuture tied to an HttpCall, so cancelling the future also cancels the call.
 */
package http;

import java.util.concurrent.CompletableFuture;

/** The future of an enqueued call; cancelling it cancels the call. */
public class CallFuture extends CompletableFuture {
    public final HttpCall call;

    public CallFuture(HttpCall call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Runs before super.cancel and whatever state the future is in, so the call is cancelled
        // even when the future has already completed and super returns false.
        call.cancel();
        return super.cancel(mayInterruptIfRunning);
    }
}
