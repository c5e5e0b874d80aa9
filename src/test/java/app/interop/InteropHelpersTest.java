package app.interop;

import static org.junit.Assert.*;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.util.SizeF;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InteropHelpersTest {
    @Test
    public void withAlphaReplacesTopByte() {
        assertEquals(0x80345678, ColorUtils.withAlpha(0x12345678, 0x80));
    }

    @Test
    public void continuationBytesAreTold() {
        assertTrue(Utf8Bytes.isNotContinuationByte((byte) 0x41));
        assertTrue(Utf8Bytes.isNotContinuationByte((byte) 0xC3));
        assertFalse(Utf8Bytes.isNotContinuationByte((byte) 0x80));
        assertFalse(Utf8Bytes.isNotContinuationByte((byte) 0xBF));
    }

    @Test
    public void describeGivesThreeStringsInOrder() {
        IllegalStateException e = new IllegalStateException("boom", new RuntimeException("root"));
        ArrayList list = ThrowableDescriber.describe(e);
        assertEquals(3, list.size());
        assertEquals(e.toString(), list.get(0));
        assertEquals("IllegalStateException", list.get(1));
        String third = (String) list.get(2);
        assertTrue(third.startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "));
        assertTrue(third.contains("boom"));
    }

    @Test
    public void predictedAreaValidAndInvalidBoxes() {
        PredictedArea box = new PredictedArea(0.1f, 0.2f, 0.5f, 0.6f);
        assertTrue(box.every());
        assertEquals(0.16f, box.area(), 1e-6f);
        PredictedArea flipped = new PredictedArea(0.5f, 0.2f, 0.1f, 0.6f);
        assertFalse(flipped.every());
        assertEquals(0f, flipped.area(), 0f);
        assertFalse(new PredictedArea(0f, 0f, 1.5f, 1f).every());
        assertFalse(new PredictedArea(Float.NaN, 0f, 1f, 1f).every());
        assertEquals(box, new PredictedArea(0.1f, 0.2f, 0.5f, 0.6f));
        assertEquals(box.hashCode(), new PredictedArea(0.1f, 0.2f, 0.5f, 0.6f).hashCode());
        assertNotEquals(box, flipped);
        assertEquals(new PredictedArea(Float.NaN, 0f, 1f, 1f), new PredictedArea(Float.NaN, 0f, 1f, 1f));
        assertEquals("PredictedArea{xMin=0.1, yMin=0.2, xMax=0.5, yMax=0.6, confidenceScore=0.0}", box.toString());
    }

    private static CameraCharacteristics lens(float focal, float width, float height, String physicalIds) {
        // get() reads Robolectric's shadow values; getPhysicalCameraIds() reads the native metadata.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(c).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {focal});
        Shadows.shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(width, height));
        CameraMetadataNative metadata = ReflectionHelpers.getField(c, "mProperties");
        metadata.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, physicalIds == null ? new int[0]
                : new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA});
        if (physicalIds != null) {
            metadata.set(CameraCharacteristics.LOGICAL_MULTI_CAMERA_PHYSICAL_IDS, physicalIds.getBytes());
        }
        return c;
    }

    private static CameraCharacteristics lens(float focal, float width, float height) {
        return lens(focal, width, height, null);
    }

    @Test
    public void estimateLensTypeBands() {
        assertEquals(Integer.valueOf(0), LensSelector.estimateLensType(lens(4f, 6.4f, 4.8f)));
        assertEquals(Integer.valueOf(1), LensSelector.estimateLensType(lens(2f, 6.4f, 4.8f)));
        assertEquals(Integer.valueOf(2), LensSelector.estimateLensType(lens(8f, 6.4f, 4.8f)));
        assertNull(LensSelector.estimateLensType(lens(-1f, 6.4f, 4.8f)));
        assertNull(LensSelector.estimateLensType(lens(4f, 0f, 4.8f)));
        assertNull(LensSelector.estimateLensType(ShadowCameraCharacteristics.newCameraCharacteristics()));
    }

    @Test
    public void availableLensesMeasurePhysicalCameras() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics logical = lens(4f, 6.4f, 4.8f, "2\u00003\u0000");
        Shadows.shadowOf(manager).addCamera("0", lens(8f, 6.4f, 4.8f));
        Shadows.shadowOf(manager).addCamera("1", logical);
        Shadows.shadowOf(manager).addCamera("2", lens(2f, 6.4f, 4.8f));
        Shadows.shadowOf(manager).addCamera("3", lens(8f, 6.4f, 4.8f));
        assertEquals(Arrays.asList(2, 1), new ArrayList<>(LensSelector.getAvailableLenses(manager)));
    }
}
