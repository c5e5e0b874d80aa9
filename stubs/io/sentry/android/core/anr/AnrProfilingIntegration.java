// Stand-in for the Sentry SDK's ANR profiling integration.
package io.sentry.android.core.anr;

import io.sentry.ILogger;
import io.sentry.NoOpLogger;

public final class AnrProfilingIntegration {
  public volatile ILogger i = NoOpLogger.INSTANCE;
}
