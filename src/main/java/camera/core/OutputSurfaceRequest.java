/*
 * Pairs a requested size with the surface supplied for it and a listener that is told when release
 * is called.
 */
package camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A request for an output surface of the given size; release() ends its use and tells the provider. */
public class OutputSurfaceRequest {
    public final Size resolution;
    public Surface surface;
    private Executor executor;
    private Consumer resultListener;

    public OutputSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * Replaces any earlier surface, executor and listener.
     */
    public synchronized void provideSurface(Surface surface, Executor executor, Consumer resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    public void release() {
        Consumer listener;
        Executor ex;
        Surface used;
        synchronized (this) {
            listener = resultListener;
            ex = executor;
            used = surface;
            // Clearing the listener under the lock makes a second release a no-op, so the listener
            // runs at most once per provideSurface.
            resultListener = null;
        }
        // The listener runs on its executor outside the lock. A release before provideSurface does
        // nothing.
        if (listener != null) ex.execute(() -> listener.accept(used));
    }
}
