/*
 * route is static and takes the router explicitly. It gives the sink a Pair with the channel first
 * and the content second, then returns base.Done.INSTANCE.
 */
package messaging;

import kotlin.Pair;

import callbacks.ValueSink;

/** Delivers message content to its sink, paired with the channel it came on. */
public class MessageRouter {
    public MessageEvent lastEvent;
    public ValueSink sink;

    public MessageRouter(ValueSink sink) {
        this.sink = sink;
    }

    public static Object route(MessageRouter r, String content, Channel channel, continuations.Resumable k) {
        r.sink.accept(new Pair<>(channel, content));
        return base.Done.INSTANCE;
    }
}
