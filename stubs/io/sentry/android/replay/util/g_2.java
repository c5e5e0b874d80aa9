// Stand-in for the Sentry SDK's named replay task.
package io.sentry.android.replay.util;

public final class g_2 implements Runnable {
  public final String a;
  public final Runnable delegate;

  public g_2(String name, Runnable delegate) {
    a = name;
    this.delegate = delegate;
  }

  @Override
  public void run() {
    delegate.run();
  }
}
