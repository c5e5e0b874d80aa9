/*
 * Receives either the list of camera entries or a CameraError from a presence query.
 */
package results;

import java.util.List;
import presence.CameraEntry;
import presence.CameraError;

public interface CameraCallback {
  void onSuccess(List<CameraEntry> entries);

  void onError(CameraError error);
}
