/*
 * Adapts an image-available callback to a Runnable so that it can be posted to an executor.
 */
package camera.callback;

import camera.impl.ImageAvailableListener;
import camera.impl.ImageReaderSource;

/** Tells an image listener about a new image, naming the given source. */
public class ListenerBridge implements Runnable {
    public final ImageReaderSource source;
    public final ImageAvailableListener listener;
    public final int kind;

    public ListenerBridge(ImageReaderSource source, ImageAvailableListener listener, int kind) {
        this.source = source;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run delivers the same source, so one bridge can be posted more than once.
        listener.onImageAvailable(source);
    }
}
