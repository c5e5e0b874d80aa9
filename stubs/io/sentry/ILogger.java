// Stand-in for the Sentry SDK's logger interface.
package io.sentry;

public interface ILogger {
  void j(SentryLevel level, String message, Throwable t);

  void q(SentryLevel level, String message, Object... args);

  void g(SentryLevel level, Throwable t, String message, Object... args);
}
