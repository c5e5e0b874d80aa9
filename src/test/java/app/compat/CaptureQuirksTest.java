package app.compat;

import static org.junit.Assert.*;

import androidx.camera.camera2.internal.compat.quirk.*;
import camera.impl.Quirks;
import camera.quirk.DeviceQuirkRegistry;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureQuirksTest {
    @Test
    public void modeOneReadsPreviewAndSnapshotQuirks() {
        CaptureIntentPreviewQuirk no = () -> false, yes = () -> true;
        CaptureQuirks none = new CaptureQuirks(new Quirks(Collections.emptyList()), 1);
        assertFalse(none.captureIntentPreviewSupported);
        assertFalse(none.imageCaptureFailedForVideoSnapshot);
        assertFalse(new CaptureQuirks(new Quirks(Arrays.asList(no)), 1).captureIntentPreviewSupported);
        CaptureQuirks both = new CaptureQuirks(new Quirks(Arrays.asList(no, yes, new ImageCaptureFailedForVideoSnapshotQuirk())), 1);
        assertTrue(both.captureIntentPreviewSupported);
        assertTrue(both.imageCaptureFailedForVideoSnapshot);
    }

    @Test
    public void otherModesReadAutoFlashQuirksAndTheDeviceRegistry() {
        Quirks passed = new Quirks(Arrays.asList(new ImageCaptureFailWithAutoFlashQuirk(), new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk()));
        CaptureQuirks q = new CaptureQuirks(passed, 0);
        assertTrue(q.captureIntentPreviewSupported);
        assertFalse(q.imageCaptureFailedForVideoSnapshot);
        Quirks saved = DeviceQuirkRegistry.quirks;
        DeviceQuirkRegistry.quirks = new Quirks(Arrays.asList(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk()));
        try {
            assertTrue(new CaptureQuirks(new Quirks(Collections.emptyList()), 2).imageCaptureFailedForVideoSnapshot);
        } finally {
            DeviceQuirkRegistry.quirks = saved;
        }
    }
}
