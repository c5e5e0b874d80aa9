// Stand-in for the Sentry SDK's session replay integration: u closes and drops the recorder.
package io.sentry.android.replay;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class ReplayIntegration {
  public volatile Closeable recorder;
  public volatile boolean closed;

  public static void u(ReplayIntegration ri, CountDownLatch latch) {
    try {
      Closeable r = ri.recorder;
      ri.recorder = null;
      if (r != null) r.close();
    } catch (IOException ignored) {
      // the recorder is dropped either way
    } finally {
      ri.closed = true;
      if (latch != null) latch.countDown();
    }
  }
}
