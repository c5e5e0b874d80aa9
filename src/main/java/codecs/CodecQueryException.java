/*
 * Checked exception wrapping a failure from querying the platform codec list.
 */
package codecs;

public class CodecQueryException extends Exception {
    public CodecQueryException(Throwable cause) {
        super(cause);
    }
}
