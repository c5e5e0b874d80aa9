/*
 * Carries a message's text content, which is set once at construction.
 */
package messaging;

public class MessagePayload {
    public final String content;

    public MessagePayload(String content) {
        this.content = content;
    }
}
