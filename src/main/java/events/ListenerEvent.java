/*
 * Action applied to one listener; ListenerSet calls it once for each registered listener.
 */
package events;

public interface ListenerEvent {
  void invoke(Object listener);
}
