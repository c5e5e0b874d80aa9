// Stand-in for the Sentry SDK's buffer capture strategy.
package io.sentry.android.replay.capture;

import io.sentry.DispatchTask;
import java.io.File;
import java.util.concurrent.Executor;

public class f_2 extends c_2 {
  public volatile File dir;

  // Wipes the buffered segments and resets the segment id on the replay executor.
  public void stop(Executor executor) {
    executor.execute(new DispatchTask(dir, this, 13));
  }
}
