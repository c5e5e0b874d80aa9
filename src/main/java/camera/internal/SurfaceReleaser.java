/*
 * A listener that frees a surface and its texture when it is called.
 */
package camera.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** Frees a provided surface and its texture once the surface's user is done with it. */
public final class SurfaceReleaser implements Consumer {
    public final Surface surface;
    public final SurfaceTexture texture;
    public final int kind;

    public SurfaceReleaser(Surface surface, SurfaceTexture texture, int kind) {
        this.surface = surface;
        this.texture = texture;
        this.kind = kind;
    }

    /**
     * The result is ignored, and the surface is released before its texture.
     */
    @Override
    public void accept(Object result) {
        surface.release();
        texture.release();
    }
}
