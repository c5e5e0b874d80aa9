// Stand-in for the error SDK's internal entry: hands out the current scope.
package io.sentry.android.core;

import io.sentry.IScope;
import java.util.concurrent.atomic.AtomicReference;

public final class InternalSentrySdk {
    public static void f(AtomicReference ref, IScope scope) {
        ref.set(scope);
    }
}
