// Stand-in for the error SDK's gesture listener: a, its active transaction.
package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

public final class h_2 {
    public ITransaction a;
}
