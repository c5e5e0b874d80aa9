// Stand-in for the Sentry Flutter plugin's replay recorder: forwards recorder settings to Flutter.
package io.sentry.flutter;

import android.os.Handler;
import android.os.Looper;
import io.sentry.DispatchTask;
import io.sentry.android.replay.ScreenshotRecorderConfig;

public final class c_2 {
  public final ReplayRecorderCallbacks a;

  public c_2(ReplayRecorderCallbacks a) {
    this.a = a;
  }

  public void onConfigurationChanged(ScreenshotRecorderConfig config) {
    new Handler(Looper.getMainLooper()).post(new DispatchTask(this, config, 16));
  }
}
