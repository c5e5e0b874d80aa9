/*
 * Static pass-through wrappers over Android window-inset, inset-animation and process-exit-reason
 * APIs; no method adds logic, holds state or depends on another being called first.
 */
package app.compat.ui;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsHelper {
    /**
     * lowerBound and upperBound are the smallest and largest insets the animation may reach.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    // Returns every recorded exit reason for all processes of this package.
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }

    /**
     * Replaces the builder's insets for each WindowInsets.Type bit set in type; takes effect only
     * once build() is called.
     */
    public static void applyInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }
}
