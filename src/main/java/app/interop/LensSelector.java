/*
 * Builds the set of lens-type codes a device offers from Camera2 characteristics.
 * getAvailableLenses visits every camera id and, on API 28 and above, each physical camera behind
 * a logical one. It passes each set of characteristics to estimateLensType and adds the non-null
 * codes. The LinkedHashSet collapses duplicates and keeps first-seen order.
 */
package app.interop;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;
import android.util.SizeF;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

/** Detects available camera lenses using the Camera2 API. */
public abstract class LensSelector {
    /** Estimates the lens type of a camera from its Camera2 sensor characteristics. Uses 35mm-equivalent focal length to distinguish wide/ultra-wide/telephoto. Returns null if focal length data is unavailable. */
    public static Integer estimateLensType(CameraCharacteristics characteristics) {
        float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        Integer lensType = null;
        if (focalLengths != null && focalLengths.length != 0 && sensorSize != null) {
            float f = focalLengths[0];
            float width = sensorSize.getWidth();
            float height = sensorSize.getHeight();
            // 43.27 mm is the full-frame diagonal, so this scales the first focal length by the
            // crop factor. For example, a 6.4×4.8 mm sensor has an 8.0 mm diagonal, and f = 4.0
            // gives 43.27 / 8.0 × 4.0 ≈ 21.6, truncated to 21. Non-positive sensor sides or a
            // negative focal length give -1.
            int equivalentFocalLength = (width <= 0.0f || height <= 0.0f || f < 0.0f) ? -1 : (int) (43.27f / ((float) Math.sqrt((height * height) + (width * width))) * f);
            if (equivalentFocalLength < 0) {
                return null;
            }
            // Buckets: under 20 is 1, over 35 is 2, and 20 to 35 inclusive is 0, so the 21 above
            // yields 0.
            if (equivalentFocalLength < 20) {
                lensType = 1;
            } else {
                lensType = equivalentFocalLength > 35 ? 2 : 0;
            }
        }
        // Null when the focal lengths are missing or empty or the sensor size is absent.
        return lensType;
    }

    public static LinkedHashSet getAvailableLenses(CameraManager cameraManager) {
        Set physicalIds;
        Intrinsics.checkNotNullParameter(cameraManager, "cameraManager");
        LinkedHashSet lensTypes = new LinkedHashSet();
        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            for (String cameraId : cameraIdList) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                Intrinsics.checkNotNullExpressionValue(cameraCharacteristics, "getCameraCharacteristics(...)");
                if (Build.VERSION.SDK_INT >= 28) {
                    physicalIds = cameraCharacteristics.getPhysicalCameraIds();
                    Intrinsics.checkNotNull(physicalIds);
                } else {
                    physicalIds = EmptySet.INSTANCE;
                }
                // A camera with physical ids contributes only their estimates, not its own; one
                // without them (always the case below API 28) is estimated directly.
                if (!physicalIds.isEmpty()) {
                    for (Object id : physicalIds) {
                        String physicalId = (String) id;
                        try {
                            CameraCharacteristics physicalCharacteristics = cameraManager.getCameraCharacteristics(physicalId);
                            Intrinsics.checkNotNullExpressionValue(physicalCharacteristics, "getCameraCharacteristics(...)");
                            Integer lensType = estimateLensType(physicalCharacteristics);
                            if (lensType != null) {
                                lensTypes.add(lensType);
                            }
                        } catch (Exception e) {
                            // A failure on one physical camera is logged, and the loop moves on to
                            // the next id.
                            Log.w("MobileScannerLensSelector", "Failed to get physical camera " + physicalId + " characteristics", e);
                        }
                    }
                } else {
                    Integer lensType = estimateLensType(cameraCharacteristics);
                    if (lensType != null) {
                        lensTypes.add(lensType);
                    }
                }
            }
        } catch (Exception e) {
            // A failure here ends enumeration, but whatever was collected so far is still
            // returned.
            Log.e("MobileScannerLensSelector", "Failed to enumerate cameras", e);
        }
        return lensTypes;
    }
}
