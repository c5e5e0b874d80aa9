// Stand-in for the Sentry SDK's base replay capture strategy: segment state kept in the replay cache file.
package io.sentry.android.replay.capture;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.Properties;
import time.TimeFormatter;

public abstract class c_2 {
  public volatile File cache;
  public volatile Date segmentTimestamp;
  public volatile int segmentId;

  public void e(Date timestamp) {
    segmentTimestamp = timestamp;
    persist("segment.timestamp", timestamp != null ? TimeFormatter.format(timestamp) : null);
  }

  public void f(int segmentId) {
    this.segmentId = segmentId;
    persist("segment.id", String.valueOf(segmentId));
  }

  synchronized void persist(String key, String value) {
    if (cache == null) return;
    Properties values = new Properties();
    try {
      if (cache.exists()) {
        try (Reader in = new FileReader(cache)) { values.load(in); }
      }
      if (value == null) values.remove(key); else values.setProperty(key, value);
      try (Writer out = new FileWriter(cache)) { values.store(out, null); }
    } catch (IOException ignored) {
      // the cache is best effort
    }
  }
}
