// Stand-in for the Flutter engine's texture registry: a surface producer backed by a SurfaceTexture.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        void setCallback(Callback cb);

        void setSize(int width, int height);

        Surface getSurface();

        interface Callback {
            default void onSurfaceCleanup() {}
        }
    }

    /**
     * Unlike Flutter's producers, this one stores its callback but never invokes it.
     */
    final class TextureProducer implements SurfaceProducer {
        public final SurfaceTexture texture = new SurfaceTexture(0);
        public Callback callback;
        public int width;
        public int height;
        Surface surface;

        @Override
        public void setCallback(Callback cb) {
            callback = cb;
        }

        @Override
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        @Override
        public Surface getSurface() {
            if (surface == null || !surface.isValid()) {
                surface = new Surface(texture);
            }
            return surface;
        }
    }
}
