/*
 * Describes a camera frame by its size and capture info, and lets the caller free it.
 */
package camera.core;

import camera.internal.CaptureImageInfo;

/** One camera frame. */
public interface CameraImage {
    int getWidth();

    int getHeight();

    CaptureImageInfo getImageInfo();

    void close();
}
