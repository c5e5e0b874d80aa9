// Stand-in for the error SDK's session tracker: a, the last session update time in ms (0: unset).
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public final class b0_2 {
    public final AtomicLong a = new AtomicLong();
}
