package coroutines;

public final class CoroutineSupport {
    /** What makeCompleting returns when the coroutine is already completing or complete. */
    public static final Object COMPLETING_ALREADY = new Object();

    /** Completion states are stored as they are, with no box around them, so the state is its own value. */
    public static Object unboxState(Object state) {
        return state;
    }
}
