/*
 * Reads camera images and exposes the reader's surface, size, format and capacity. It delivers
 * new-image events to listeners on a chosen executor.
 */
package camera.impl;

import android.view.Surface;

import camera.core.CameraImage;

import java.util.concurrent.Executor;

public interface ImageReaderSource {
    CameraImage acquireNextImage();

    CameraImage acquireLatestImage();

    int getWidth();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    void close();

    void clearListener();

    Surface getSurface();

    void addListener(ImageAvailableListener listener, Executor executor);
}
