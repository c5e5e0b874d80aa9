// Stand-in for the Sentry SDK's activity lifecycle integration: the full-display deadline.
package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;
import io.sentry.DispatchTask;
import io.sentry.ISpan;
import io.sentry.SentryDate;
import io.sentry.SpanStatus;

public final class ActivityLifecycleIntegration {
  // Ends ttfd on the main thread unless it finishes within timeoutMillis.
  public void schedule(ISpan ttfd, ISpan ttid, long timeoutMillis) {
    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, ttfd, ttid), timeoutMillis);
  }

  public static void h(ISpan ttfd, ISpan ttid) {
    if (ttfd == null || ttfd.isFinished()) return;
    String suffix = " - Deadline Exceeded";
    String description = ttfd.getDescription();
    if (description == null || !description.endsWith(suffix)) ttfd.setDescription(description + suffix);
    SentryDate end = ttid != null ? ttid.getFinishDate() : null;
    ttfd.finish(SpanStatus.DEADLINE_EXCEEDED, end != null ? end : ttfd.getStartDate());
  }
}
