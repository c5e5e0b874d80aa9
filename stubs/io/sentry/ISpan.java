// Stand-in for the Sentry SDK's span interface.
package io.sentry;

public interface ISpan {
  boolean isFinished();
  String getDescription();
  void setDescription(String description);
  SentryDate getStartDate();
  SentryDate getFinishDate();
  void finish(SpanStatus status, SentryDate end);
}
