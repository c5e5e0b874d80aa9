// Stand-in for the coroutines library's deferred-to-future bridge: completes the completer from the deferred.
package E0;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class b0_2 implements Function1<Throwable, Unit> {
    public final c0.i_2 a;
    public final Deferred<?> b;
    public final int c;

    public b0_2(c0.i_2 completer, Deferred<?> deferred, int kind) {
        a = completer;
        b = deferred;
        c = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            a.set(b.getCompleted());
        } else if (cause instanceof CancellationException) {
            a.setCancelled();
        } else {
            a.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
