// Stand-in for the Sentry SDK's options: a plain settings holder.
package io.sentry;

public class SentryOptions {
  private long flushTimeoutMillis = 15000;
  private long maxAttachmentSize = 20 * 1024 * 1024;
  private ILogger logger = NoOpLogger.INSTANCE;
  private ISerializer serializer = data -> new org.json.JSONObject(data).toString();

  public long getFlushTimeoutMillis() { return flushTimeoutMillis; }
  public void setFlushTimeoutMillis(long millis) { flushTimeoutMillis = millis; }
  public long getMaxAttachmentSize() { return maxAttachmentSize; }
  public void setMaxAttachmentSize(long size) { maxAttachmentSize = size; }
  public ILogger getLogger() { return logger; }
  /**
   * Stores the logger as given; the Sentry SDK wraps it in a level-filtering DiagnosticLogger.
   */
  public void setLogger(ILogger logger) { this.logger = logger != null ? logger : NoOpLogger.INSTANCE; }
  public ISerializer getSerializer() { return serializer; }
  public void setSerializer(ISerializer serializer) { this.serializer = serializer; }
}
