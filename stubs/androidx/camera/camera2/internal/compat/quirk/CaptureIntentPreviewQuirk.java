// Stand-in for CameraX's camera2 quirk of the same name: a device quirk worked around with the preview capture intent.
package androidx.camera.camera2.internal.compat.quirk;

public interface CaptureIntentPreviewQuirk {
    boolean a();
}
