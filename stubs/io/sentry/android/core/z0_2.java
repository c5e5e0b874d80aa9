// Stand-in for the Sentry SDK's feedback dialog: a name, email and message form.
package io.sentry.android.core;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import io.sentry.SentryFeedbackOptions;
import io.sentry.protocol.SentryId;

/**
 * Shows just three empty fields and no send button; Sentry's feedback dialog also submits the
 * feedback.
 */
public class z0_2 extends AlertDialog {
  static volatile FeedbackShakeIntegration h;
  public final SentryId a;
  public final SentryFeedbackOptions e;
  public Uri i;

  public z0_2(Context context, SentryId eventId, SentryFeedbackOptions options) {
    super(context);
    if (context instanceof android.app.Activity) setOwnerActivity((android.app.Activity) context);
    a = eventId;
    e = options != null ? options : new SentryFeedbackOptions();
    LinearLayout form = new LinearLayout(context);
    form.setOrientation(LinearLayout.VERTICAL);
    for (String hint : new String[] {"Name", "Email", "Message"}) {
      EditText field = new EditText(context);
      field.setHint(hint);
      form.addView(field);
    }
    setView(form);
    setOnDismissListener(d -> { if (h != null) h.g(this); });
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (h != null) h.shown(this);
  }
}
