/*
 * Turns callback-style calls into a completed CallFuture. A transport failure completes the future
 * exceptionally with that throwable. A response whose raw part reports success completes it with
 * the body. Any other response completes it exceptionally with an HttpStatusException built from
 * that response.
 */
package adapters;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import http.CallFuture;
import http.HttpStatusException;

/** Completes a call's future from its callback. */
public class FutureCallbackBridge implements ApiCallback {
    public final CallFuture future;
    public final int kind;

    public FutureCallbackBridge(CallFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        future.completeExceptionally(t);
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        if (response.raw.isSuccessful()) {
            future.complete(response.body);
        } else {
            future.completeExceptionally(new HttpStatusException(response));
        }
    }
}
