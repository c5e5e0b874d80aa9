// Stand-in for the Sentry SDK's event/trace id: 32 lowercase hex digits.
package io.sentry.protocol;

import java.util.UUID;

public final class SentryId {
  private final String value = UUID.randomUUID().toString().replace("-", "");

  @Override public String toString() { return value; }
}
