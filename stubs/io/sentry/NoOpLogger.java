// Stand-in for the Sentry SDK's default logger, which drops every message.
package io.sentry;

public final class NoOpLogger implements ILogger {
  public static final NoOpLogger INSTANCE = new NoOpLogger();

  @Override public void j(SentryLevel level, String message, Throwable t) {}
  @Override public void q(SentryLevel level, String message, Object... args) {}
  @Override public void g(SentryLevel level, Throwable t, String message, Object... args) {}
}
