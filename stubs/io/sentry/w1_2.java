// Stand-in for the Sentry SDK's span context: a trace id and a span id.
package io.sentry;

import io.sentry.protocol.SentryId;

public final class w1_2 {
  public final SentryId a;
  public final SpanId b;

  public w1_2(SentryId a, SpanId b) {
    this.a = a;
    this.b = b;
  }
}
