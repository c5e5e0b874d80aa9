/*
 * Lists camera ids from the camera manager.
 */
package cameras;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class CameraRepository {
  public final CameraManager manager;

  public CameraRepository(CameraManager manager) {
    this.manager = manager;
  }

  public String[] listIds() throws CameraException {
    try {
      return manager.getCameraIdList();
    } catch (CameraAccessException | IllegalArgumentException e) {
      throw new CameraException(e);
    }
  }
}
