// Stand-in for the Sentry SDK's span: a described interval that finishes once with a status.
package io.sentry;

/**
 * Finishing only records the status and end, once; Sentry's Span also notifies its span-finished
 * callback.
 */
public final class Span implements ISpan {
  public volatile String description;
  public final SentryDate start = new SentryDate();
  public volatile SentryDate end;
  public volatile SpanStatus status;

  public Span(String description) { this.description = description; }

  @Override public boolean isFinished() { return end != null; }
  @Override public String getDescription() { return description; }
  @Override public void setDescription(String description) { this.description = description; }
  @Override public SentryDate getStartDate() { return start; }
  @Override public SentryDate getFinishDate() { return end; }

  @Override
  public synchronized void finish(SpanStatus status, SentryDate end) {
    if (this.end == null) {
      this.status = status;
      this.end = end != null ? end : new SentryDate();
    }
  }
}
