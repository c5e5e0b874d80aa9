// Stand-in for the Sentry SDK's span id: 16 random lowercase hex digits.
package io.sentry;

import java.util.UUID;

public final class SpanId {
  private final String value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

  public String a() { return value; }
}
