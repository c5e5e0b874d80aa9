// Stand-in for the Sentry SDK's base replay capture strategy: the current segment's timestamp and id.
package io.sentry.android.replay.capture;

import java.util.Date;

public abstract class c_2 {
  public volatile Date segmentTimestamp;
  public volatile int segmentId;

  public void e(Date timestamp) {
    segmentTimestamp = timestamp;
  }

  public void f(int segmentId) {
    this.segmentId = segmentId;
  }
}
