// Stand-in for the camera library's surface request (b: resolution, c: surface); camera.core.OutputSurfaceRequest does the work.
package D;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class F0 extends camera.core.OutputSurfaceRequest {
    public final Size b;
    public Surface c;

    public F0(Size resolution) {
        super(resolution);
        b = resolution;
    }

    public void a(Surface surface, Executor executor, Consumer onResult) {
        c = surface;
        provideSurface(surface, executor, onResult);
    }

    /** The camera is done with the surface: the listener gets it on its executor. */
    public void invalidate() {
        release();
    }
}
