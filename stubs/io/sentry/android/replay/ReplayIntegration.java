// Stand-in for the Sentry SDK's session replay integration: closing stops the recorder on the main thread.
package io.sentry.android.replay;

import android.os.Handler;
import android.os.Looper;
import io.sentry.DispatchTask;
import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class ReplayIntegration {
  public volatile Closeable recorder;
  public volatile boolean closed;

  public void close() throws InterruptedException {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      u(this, null);
    } else {
      CountDownLatch latch = new CountDownLatch(1);
      new Handler(Looper.getMainLooper()).post(new DispatchTask(this, latch, 11));
      latch.await();
    }
  }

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
