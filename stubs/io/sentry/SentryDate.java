// Stand-in for the Sentry SDK's timestamp: a point in time in epoch nanoseconds.
package io.sentry;

/**
 * Concrete here; Sentry's SentryDate is abstract, with nanoTimestamp supplied by subclasses.
 */
public final class SentryDate {
  private final long nanos;

  public SentryDate(long nanos) { this.nanos = nanos; }

  public SentryDate() { this(System.currentTimeMillis() * 1_000_000L); }

  public long nanoTimestamp() { return nanos; }
}
