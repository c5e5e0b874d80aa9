/*
 * Listener for dispatched player events; every method defaults to doing nothing.
 */
package dispatch;

import events.EventListener;

public interface DispatchListener {
  default void onVideoDisabled(Request request, EventListener counters) {}
}
