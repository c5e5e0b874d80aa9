/*
 * Carries the coroutine that ran past its limit. Because it is a CancellationException, kotlinx
 * treats it as cancellation rather than failure.
 */
package coroutines;

import java.util.concurrent.CancellationException;

/** Raised when coroutine ran past its time limit. */
public class TimeoutFailure extends CancellationException {
    public final Object coroutine;

    public TimeoutFailure(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
