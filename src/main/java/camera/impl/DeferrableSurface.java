/*
 * Wraps a surface so that its release happens once, on the first close.
 */
package camera.impl;

import android.view.Surface;

/** A surface whose release waits until it is closed. */
public class DeferrableSurface {
    public final Surface surface;
    public boolean closed;

    public DeferrableSurface(Surface surface) {
        this.surface = surface;
    }

    public synchronized void close() {
        // A second close returns here, so release is never called twice.
        if (closed) return;
        closed = true;
        surface.release();
    }
}
