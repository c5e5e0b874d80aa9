// Stand-in for the Sentry SDK's shake listener.
package io.sentry.android.core;

public interface t0 {
  void b();
}
