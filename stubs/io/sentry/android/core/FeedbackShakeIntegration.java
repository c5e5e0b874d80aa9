// Stand-in for the Sentry SDK's shake-to-report integration: the detector and the feedback dialogs shown per activity.
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import io.sentry.DispatchTask;
import java.lang.ref.Reference;
import java.util.Map;
import java.util.WeakHashMap;

public final class FeedbackShakeIntegration {
  public final Application a;
  public final v0_2 b = new v0_2();
  public volatile SentryAndroidOptions c;
  public volatile boolean d;
  public volatile Reference<Activity> e;
  final Map<Activity, Dialog> dialogs = new WeakHashMap<>();

  public FeedbackShakeIntegration(Application a) {
    this.a = a;
  }

  public void register(SentryAndroidOptions options) {
    c = options;
    d = true;
    z0_2.h = this;
    new Thread(new DispatchTask(this, options, 3)).start();
  }

  public synchronized boolean a(Activity activity) {
    Dialog dialog = dialogs.get(activity);
    return dialog != null && dialog.isShowing();
  }

  synchronized void shown(Dialog dialog) {
    dialogs.put(dialog.getOwnerActivity(), dialog);
    b.d();
  }

  public synchronized void g(Dialog dialog) {
    if (!dialogs.values().remove(dialog)) return;
    Activity current = e != null ? e.get() : null;
    if (d && current != null && !current.isFinishing() && !current.isDestroyed()) b.c();
  }
}
