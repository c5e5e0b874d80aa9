// Stand-in for the Sentry SDK's span status.
package io.sentry;

public enum SpanStatus { OK, DEADLINE_EXCEEDED }
