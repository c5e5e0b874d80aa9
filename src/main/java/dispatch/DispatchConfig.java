/*
 * Holds one volatile reference, so a write is seen at once on other threads.
 */
package dispatch;

public final class DispatchConfig {
  // The current listeners.Target, or null.
  public volatile Object value;
}
