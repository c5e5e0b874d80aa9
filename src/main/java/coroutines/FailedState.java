/*
 * toString shows the cause, for example FailedState[java.io.IOException: x].
 */
package coroutines;

/** Completion state of a failed coroutine. */
public class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "FailedState[" + cause + "]";
    }
}
