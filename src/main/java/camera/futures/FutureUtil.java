/*
 * Helpers for futures; immediateFuture returns a result that is already set to the given value.
 */
package camera.futures;

import app.interop.TrackedFuture;
import concurrent.PendingResult;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static PendingResult immediateFuture(Object value) {
        TrackedFuture result = new TrackedFuture();
        result.set(value);
        return result;
    }
}
