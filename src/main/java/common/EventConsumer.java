/*
 * Receives one message object of any type.
 */
package common;

public interface EventConsumer {
  void accept(Object message);
}
