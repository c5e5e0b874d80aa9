// Stand-in for the error SDK's Android entry: notes whether the scope holds a started session.
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.Session;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SentryAndroid {
    public static void b(AtomicBoolean flag, IScope scope) {
        Session session = scope.getSession();
        if (session != null && session.a != null) {
            flag.set(true);
        }
    }
}
