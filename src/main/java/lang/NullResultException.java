/*
 * NullPointerException subtype that carries a message.
 */
package lang;

public class NullResultException extends NullPointerException {
    public NullResultException(String message) {
        super(message);
    }
}
