/*
 * Wraps a camera image, replacing its size and capture info while passing close through to it.
 */
package camera.core;

import android.util.Size;

import camera.internal.CaptureImageInfo;

/** An image re-wrapped with its own size and capture info; closing it closes the inner image. */
public class SettableImage implements CameraImage {
    public final CameraImage image;
    private final Size size;
    private final CaptureImageInfo info;

    public SettableImage(CameraImage image, Size size, CaptureImageInfo info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    /**
     * Width and height come from the given size, not from the inner image, so the two can differ.
     */
    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    /**
     * Returns the info given at construction, not the inner image's info.
     */
    @Override
    public CaptureImageInfo getImageInfo() {
        return info;
    }

    @Override
    public void close() {
        image.close();
    }
}
