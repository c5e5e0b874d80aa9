// Stand-in for the camera plugin's producer callback: a cleaned-up surface releases the request.
package V7;

import io.flutter.view.TextureRegistry;

public final class h_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final Object a;
    public final int b;

    public h_2(Object target, int kind) {
        a = target;
        b = kind;
    }

    @Override
    public void onSurfaceCleanup() {
        ((D.F0) a).release();
    }
}
