/*
 * Wraps one message payload, which is fixed when the event is constructed.
 */
package messaging;

public class MessageEvent {
    public final MessagePayload payload;

    public MessageEvent(MessagePayload payload) {
        this.payload = payload;
    }
}
