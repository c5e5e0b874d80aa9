// Stand-in for the camera plugin's surface result listener: releases the surface.
package I;

import android.view.Surface;
import java.util.function.Consumer;

public final class c_2 implements Consumer<Object> {
    public final Object a;
    public final int b;

    public c_2(Object target, int kind) {
        a = target;
        b = kind;
    }

    @Override
    public void accept(Object result) {
        ((Surface) a).release();
    }
}
