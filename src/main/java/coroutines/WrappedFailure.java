/*
 * Keeps the dispatcher's failure both as the exception cause and in a public field.
 */
package coroutines;

/** Wraps the failure of a dispatcher that could not start or dispatch a block. */
public class WrappedFailure extends RuntimeException {
    public final Throwable cause;

    public WrappedFailure(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
