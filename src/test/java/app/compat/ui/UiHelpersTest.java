/*
 * Robolectric tests checking that OutlineHelper and WindowInsetsHelper pass their arguments
 * straight into the platform objects they build or change: an outline path, inset bounds, an
 * insets animation, per-type insets on a builder, and the activity manager's exit records. Each
 * result is read back through the platform getters, not through any state held by the helpers.
 */
package app.compat.ui;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.LinearInterpolator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    @Test
    public void outlinePathIsSet() {
        Outline outline = new Outline();
        assertTrue(outline.isEmpty());
        Path path = new Path();
        path.addRect(0, 0, 10, 10, Path.Direction.CW);
        // A non-empty rectangular path makes the outline non-empty, which is the only visible sign
        // that the path was applied.
        OutlineHelper.setOutlinePath(outline, path);
        assertFalse(outline.isEmpty());
    }

    @Test
    public void boundsAndAnimationCarryTheGivenValues() {
        Insets low = Insets.of(1, 1, 1, 1), high = Insets.of(9, 9, 9, 9);
        // The lower and upper bounds keep the exact Insets passed in, in the same order.
        WindowInsetsAnimation.Bounds bounds = WindowInsetsHelper.createBounds(low, high);
        assertEquals(low, bounds.getLowerBound());
        assertEquals(high, bounds.getUpperBound());
        LinearInterpolator interpolator = new LinearInterpolator();
        // The animation keeps the same interpolator instance rather than a copy, along with the
        // type mask and the 250 ms duration.
        WindowInsetsAnimation animation = WindowInsetsHelper.createAnimation(WindowInsets.Type.ime(), interpolator, 250L);
        assertEquals(WindowInsets.Type.ime(), animation.getTypeMask());
        assertSame(interpolator, animation.getInterpolator());
        assertEquals(250L, animation.getDurationMillis());
    }

    @Test
    public void applyInsetsSetsThatType() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        Insets insets = Insets.of(0, 24, 0, 48);
        // Only the systemBars type is set. Reading it back returns the same 24 top and 48 bottom
        // values.
        WindowInsetsHelper.applyInsets(builder, WindowInsets.Type.systemBars(), insets);
        assertEquals(insets, builder.build().getInsets(WindowInsets.Type.systemBars()));
    }

    @Test
    public void exitReasonsComeFromTheActivityManager() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ShadowActivityManager shadow = Shadows.shadowOf(manager);
        // A single crash record with pid 42 is queued on the shadow. The helper must return
        // exactly that one record from the manager.
        shadow.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setPid(42).setReason(ApplicationExitInfo.REASON_CRASH).build());
        List reasons = WindowInsetsHelper.getProcessExitReasons(manager);
        assertEquals(1, reasons.size());
        assertEquals(42, ((ApplicationExitInfo) reasons.get(0)).getPid());
    }
}
