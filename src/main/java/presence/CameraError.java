/*
 * A checked exception that wraps a CameraException as its cause.
 */
package presence;

import cameras.CameraException;

public final class CameraError extends Exception {
  public CameraError(CameraException cause) {
    super(cause);
  }
}
