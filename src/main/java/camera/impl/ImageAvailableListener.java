/*
 * Callback told when a reader has a new image to acquire.
 */
package camera.impl;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderSource reader);
}
