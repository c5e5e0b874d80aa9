/*
 * Passes a ServiceMessage to a replaceable ValueSink. handle throws NullPointerException if the
 * handler or its sink is null.
 */
package vpn;

import callbacks.ValueSink;

public class MessageHandler {
    public ValueSink sink;

    public MessageHandler(ValueSink sink) {
        this.sink = sink;
    }

    public static void handle(MessageHandler h, ServiceMessage m) {
        h.sink.accept(m);
    }
}
