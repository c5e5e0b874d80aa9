// Stand-in for the error SDK's transaction callbacks: clears the scope's transaction when it is the given one.
package C;

import io.sentry.IScope;
import io.sentry.ITransaction;

public final class h_2 implements IScope.TransactionCallback {
    public final Object a;
    public final IScope b;
    public final int c;

    public h_2(Object target, IScope scope, int kind) {
        a = target;
        b = scope;
        c = kind;
    }

    @Override
    public void accept(ITransaction current) {
        Object mine = c == 22 ? ((io.sentry.android.core.internal.gestures.h_2) a).a : a;
        if (current != null && current == mine) {
            b.clearTransaction();
        }
    }
}
