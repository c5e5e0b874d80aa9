/*
 * Both methods return the same unthrown IllegalStateException for a value; callers decide whether
 * to throw it.
 */
package errors;

/** Builds (does not throw) the error for a value that no handler can process. */
public class ErrorFactory {
    public static RuntimeException create(Object value) {
        // A null value is reported as "null" and is never dereferenced, so building the error
        // cannot itself fail.
        return new IllegalStateException("No handler for " + (value == null ? "null" : value.getClass().getName()));
    }

    public static RuntimeException forValue(Object value) {
        return create(value);
    }
}
