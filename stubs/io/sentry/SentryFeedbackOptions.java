// Stand-in for the Sentry SDK's feedback options: texts of the feedback dialog.
package io.sentry;

public final class SentryFeedbackOptions {
  public String u = "Screenshot attached";
  public String v = "Screenshot is too large";
}
