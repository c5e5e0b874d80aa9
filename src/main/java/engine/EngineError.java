/*
 * Checked transport exception; the message and the optional cause go straight to Exception.
 */
package engine;

// A transport error, with the cause that raised it (may be null).
public class EngineError extends Exception {
    public EngineError(String message, Exception cause) {
        super(message, cause);
    }
}
