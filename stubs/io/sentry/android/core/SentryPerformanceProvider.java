// Stand-in for the error SDK's performance content provider: only its static value.
package io.sentry.android.core;

public final class SentryPerformanceProvider {
    public static int f;
}
