package app.compat;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import audio.OffloadSupportInfo;
import camera.impl.DeferrableSurface;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OffloadSupportTest {
    @Test
    public void buildCarriesFlagsAndRejectsSecondaryWithoutPrimary() {
        OffloadSupportInfo info = new OffloadSupport(true, false, true).build();
        assertTrue(info.primarySupported && info.secondaryOffloadPreferred && !info.secondaryOffloadSupported);
        assertFalse(new OffloadSupport().build().primarySupported);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new OffloadSupport(false, true, false).build());
        assertEquals("Secondary offload attribute fields are true but primary isFormatSupported is false", e.getMessage());
        assertThrows(IllegalStateException.class, () -> new OffloadSupport(false, false, true).build());
    }

    @Test
    public void secondaryUsableNeedsPrimaryAndASecondary() {
        assertTrue(new OffloadSupport(true, true, false).isSecondaryOffloadUsable());
        assertTrue(new OffloadSupport(true, false, true).isSecondaryOffloadUsable());
        assertFalse(new OffloadSupport(true, false, false).isSecondaryOffloadUsable());
        assertFalse(new OffloadSupport(false, true, true).isSecondaryOffloadUsable());
    }

    @Test
    public void closeDeferrableSurfacesOnlyWhenAFlagIsSet() {
        DeferrableSurface a = new DeferrableSurface(new Surface(new SurfaceTexture(0)));
        DeferrableSurface b = new DeferrableSurface(new Surface(new SurfaceTexture(0)));
        new OffloadSupport().closeDeferrableSurfaces(new ArrayList(Arrays.asList(a)));
        new OffloadSupport(false, true, false).closeDeferrableSurfaces(null);
        assertFalse(a.closed);
        assertTrue(ShadowLog.getLogsForTag("ForceCloseDeferrableSurface").isEmpty());
        new OffloadSupport(false, true, false).closeDeferrableSurfaces(new ArrayList(Arrays.asList(a, b)));
        assertTrue(a.closed && b.closed);
        assertFalse(a.surface.isValid());
        assertEquals(1, ShadowLog.getLogsForTag("ForceCloseDeferrableSurface").size());
    }
}
