/*
 * Passes every completed capture result to the executor, where a DispatchTask offers it to the
 * waiting filters. The filters set is a plain HashSet, so both adding a filter and dispatching a
 * result post work to the executor instead of touching the set on the camera callback thread.
 */
package compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import camera.CaptureFilter;
import io.sentry.DispatchTask;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

// Capture callback that offers each completed result to the waiting filters; filters are only touched on the executor.
public class FilterSet extends CameraCaptureSession.CaptureCallback {
  public final Set<CaptureFilter> filters = new HashSet<>();
  public final Executor executor;

  public FilterSet(Executor executor) {
    this.executor = executor;
  }

  public void add(CaptureFilter filter) {
    // The add is deferred to the executor, so the filter is present only once this task has run.
    executor.execute(() -> filters.add(filter));
  }

  @Override
  public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
    // The result is handed over as it is; the camera thread returns at once.
    executor.execute(new DispatchTask(this, result, 25));
  }
}
