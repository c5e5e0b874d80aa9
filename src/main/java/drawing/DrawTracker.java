/*
 * Tracks the views that have not drawn yet, plus a volatile flag marking when tracking ended.
 */
package drawing;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

// The views still waiting for their first draw.
public class DrawTracker {
    public volatile boolean finished;
    public final Collection<View> pendingViews = new ArrayList<>();
}
