// Stand-in for the Sentry SDK's breadcrumb.
package io.sentry;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Breadcrumb {
  private final Date timestamp = new Date();
  private final Map<String, Object> data = new ConcurrentHashMap<>();
  private SentryLevel level;
  private String message, category, type;

  /**
   * Unlike Sentry's Breadcrumb, which has setMessage, the message here is fixed by this
   * constructor.
   */
  public Breadcrumb(String message) { this.message = message; }

  public Date getTimestamp() { return timestamp; }
  public Map<String, Object> getData() { return data; }
  public SentryLevel getLevel() { return level; }
  public void setLevel(SentryLevel level) { this.level = level; }
  public String getMessage() { return message; }
  public String getCategory() { return category; }
  public void setCategory(String category) { this.category = category; }
  public String getType() { return type; }
  public void setType(String type) { this.type = type; }
}
