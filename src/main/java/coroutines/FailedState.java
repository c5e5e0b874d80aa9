package coroutines;

import java.util.concurrent.atomic.AtomicBoolean;

/** Completion state of a failed coroutine. */
public class FailedState {
    public final Throwable cause;
    public final AtomicBoolean handled;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = new AtomicBoolean(handled);
    }

    public boolean makeHandled() {
        return handled.compareAndSet(false, true);
    }

    @Override
    public String toString() {
        return "FailedState[" + cause + "]";
    }
}
