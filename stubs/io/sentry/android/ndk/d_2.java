// Stand-in for the Sentry SDK's native scope observer: hands scope changes to the native scope off the caller's thread.
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.DispatchTask;
import io.sentry.SentryOptions;
import io.sentry.protocol.User;
import io.sentry.w1_2;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 {
  public final SentryOptions a;
  public final ExecutorService executor = Executors.newSingleThreadExecutor();

  public d_2(SentryOptions a) {
    this.a = a;
  }

  public void setTrace(w1_2 trace) { executor.execute(new DispatchTask(this, trace, 8)); }
  public void addBreadcrumb(Breadcrumb crumb) { executor.execute(new DispatchTask(this, crumb, 9)); }
  public void setUser(User user) { executor.execute(new DispatchTask(this, user, 10)); }
}
