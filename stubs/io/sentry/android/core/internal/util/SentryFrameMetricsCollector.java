// Stand-in for the Sentry SDK's frame metrics collector: binds the Choreographer on the main thread.
package io.sentry.android.core.internal.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import io.sentry.DispatchTask;
import io.sentry.ILogger;
import java.lang.reflect.Field;

public final class SentryFrameMetricsCollector {
  public Choreographer k;
  public Field l;

  public SentryFrameMetricsCollector(ILogger logger) {
    new Handler(Looper.getMainLooper()).post(new DispatchTask(this, logger, 7));
  }
}
