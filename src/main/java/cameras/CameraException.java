/*
 * Checked exception that wraps camera failures as their cause.
 */
package cameras;

public class CameraException extends Exception {
  public CameraException(Throwable cause) {
    super(cause);
  }
}
