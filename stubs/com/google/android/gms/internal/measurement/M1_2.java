// Stand-in for a library's image reader: wraps android.media.ImageReader and hands out CameraImage frames.
package com.google.android.gms.internal.measurement;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import camera.capture.CaptureResultInfo;
import camera.core.CameraImage;
import camera.impl.CaptureTags;
import camera.internal.CaptureImageInfo;

import java.util.concurrent.Executor;

public class M1_2 {
    public final ImageReader reader;

    public M1_2(int width, int height, int format, int maxImages) {
        reader = ImageReader.newInstance(width, height, format, maxImages);
    }

    public CameraImage i() {
        return frame(reader.acquireNextImage());
    }

    public CameraImage acquireLatestImage() {
        return frame(reader.acquireLatestImage());
    }

    public int getWidth() {
        return reader.getWidth();
    }

    public int getHeight() {
        return reader.getHeight();
    }

    public int g() {
        return reader.getImageFormat();
    }

    public int c() {
        return reader.getMaxImages();
    }

    public void close() {
        reader.close();
    }

    public void d() {
        reader.setOnImageAvailableListener(null, null);
    }

    public Surface getSurface() {
        return reader.getSurface();
    }

    public void f(Runnable onImageAvailable, Executor executor) {
        reader.setOnImageAvailableListener(r -> executor.execute(onImageAvailable), new Handler(Looper.getMainLooper()));
    }

    static CameraImage frame(Image image) {
        if (image == null) return null;
        CaptureImageInfo info = new CaptureImageInfo(new CaptureResultInfo(null, CaptureTags.EMPTY, image.getTimestamp()));
        return new CameraImage() {
            public int getWidth() {
                return image.getWidth();
            }

            public int getHeight() {
                return image.getHeight();
            }

            public CaptureImageInfo getImageInfo() {
                return info;
            }

            public void close() {
                image.close();
            }
        };
    }
}
