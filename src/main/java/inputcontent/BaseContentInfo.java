/*
 * Two roles share one field set. The first constructor fills content uri, description and link
 * uri. The second fills context, both clocks and kind. The other role's fields stay null or 0, so
 * readers must know which constructor built the object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;

import metrics.UptimeClock;
import timing.WallClock;

/** Content info held in fields; the second constructor is the provider role with its clocks. */
public class BaseContentInfo {
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;
    public Context context;
    public WallClock wallClock;
    public UptimeClock uptimeClock;
    public int kind;

    public BaseContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public BaseContentInfo(Context context, WallClock wallClock, UptimeClock uptimeClock, int kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.kind = kind;
    }
}
