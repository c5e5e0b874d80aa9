/*
 * A test applied to capture results, one result at a time.
 */
package camera;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureFilter {
  // True once the result meets this waiter's condition; the filter is then dropped.
  boolean matches(TotalCaptureResult result);
}
