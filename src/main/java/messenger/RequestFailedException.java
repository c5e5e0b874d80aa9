/*
 * A checked exception that carries a message and the underlying cause of a failed request.
 */
package messenger;

public class RequestFailedException extends Exception {
    public RequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
