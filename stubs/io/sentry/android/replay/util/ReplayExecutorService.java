// Stand-in for the Sentry SDK's replay executor: runs tasks so that failures are logged, not thrown.
package io.sentry.android.replay.util;

import io.sentry.DispatchTask;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ReplayExecutorService implements Executor {
  public final Executor a;
  public final SentryOptions b;

  public ReplayExecutorService(Executor a, SentryOptions b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public void execute(Runnable task) {
    try {
      a.execute(new DispatchTask(task, this, 15));
    } catch (RejectedExecutionException e) {
      b.getLogger().j(SentryLevel.ERROR, "Failed to submit task to the replay executor", e);
    }
  }
}
