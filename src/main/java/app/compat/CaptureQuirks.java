/*
 * Reads camera quirk flags once at construction and keeps them as two final booleans. The mode
 * picks which quirks fill them: mode 1 checks the preview-intent and video-snapshot quirks in the
 * given set, and any other mode checks auto-flash quirks in the given set and in the device
 * registry.
 */
package app.compat;

import camera.impl.Quirks;
import camera.quirk.DeviceQuirkRegistry;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Iterator;

public final class CaptureQuirks {
    public final boolean captureIntentPreviewSupported;
    public final boolean imageCaptureFailedForVideoSnapshot;

    public CaptureQuirks(Quirks quirks, int mode) {
        switch (mode) {
            case 1:
                // The flag becomes true as soon as any listed CaptureIntentPreviewQuirk returns
                // true from a(); an empty list leaves it false.
                Iterator iterator = quirks.getAll(CaptureIntentPreviewQuirk.class).iterator();
                boolean supported = false;
                while (iterator.hasNext()) {
                    if (((CaptureIntentPreviewQuirk) iterator.next()).a()) {
                        supported = true;
                        break;
                    }
                }
                captureIntentPreviewSupported = supported;
                imageCaptureFailedForVideoSnapshot = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                break;
            default:
                // In this mode the fields hold auto-flash quirk flags: the first comes from the
                // passed quirks and the second from the global device registry.
                captureIntentPreviewSupported = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                imageCaptureFailedForVideoSnapshot = DeviceQuirkRegistry.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                break;
        }
    }
}
