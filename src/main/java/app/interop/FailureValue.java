/*
 * TrackedFuture stores one of these as its value so that get can rethrow the exception wrapped.
 */
package app.interop;

// The failure a TrackedFuture completed with.
public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
