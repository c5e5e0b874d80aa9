// Stand-in for the Sentry SDK's scopes: the flush entry point.
package io.sentry;

public interface IScopes {
  void flush(long timeoutMillis);
}
