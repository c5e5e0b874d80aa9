// Stand-in for the camera library's surface request (b: resolution); camera.core.OutputSurfaceRequest does the work.
package D;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class F0 extends camera.core.OutputSurfaceRequest {
    public final Size b;

    public F0(Size resolution) {
        super(resolution);
        b = resolution;
    }

    public void a(Surface surface, Executor executor, Consumer onResult) {
        provideSurface(surface, executor, onResult);
    }
}
