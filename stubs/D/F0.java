// Stand-in for the camera library's surface request: keeps the provided surface until it is invalidated.
package D;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class F0 {
    public final Size b;
    public Surface c;
    Executor executor;
    Consumer listener;

    public F0(Size resolution) {
        b = resolution;
    }

    public void a(Surface surface, Executor executor, Consumer onResult) {
        c = surface;
        this.executor = executor;
        listener = onResult;
    }

    /** The camera is done with the surface: the listener gets it on its executor. */
    public void invalidate() {
        Consumer done = listener;
        listener = null;
        if (done != null) {
            Surface surface = c;
            executor.execute(() -> done.accept(surface));
        }
    }
}
