/*
 * Static helper that shapes an Outline from any Path by forwarding to Outline.setPath.
 */
package app.compat.ui;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void setOutlinePath(Outline target, Path path) {
        target.setPath(path);
    }
}
