// Stand-in for the Sentry SDK's app state: whether the app is in the background.
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class H_2 {
  public static final H_2 e = new H_2();
  public volatile Application a;
  public volatile Boolean d;
  Application.ActivityLifecycleCallbacks observer;

  public synchronized void g(ILogger logger) {
    try {
      if (observer != null) return;
      // Tracks background state by counting started activities; the Sentry SDK observes the
      // process lifecycle through ProcessLifecycleOwner instead.
      observer = new Application.ActivityLifecycleCallbacks() {
        int started;
        @Override public void onActivityStarted(Activity activity) { started++; d = false; }
        @Override public void onActivityStopped(Activity activity) { if (--started <= 0) d = true; }
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
      };
      a.registerActivityLifecycleCallbacks(observer);
    } catch (Throwable t) {
      observer = null;
      logger.j(SentryLevel.ERROR, "AppState failed to get Lifecycle and could not install lifecycle observer.", t);
    }
  }
}
