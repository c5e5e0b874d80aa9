/*
 * Adapts a coroutine SendChannel to the Producer interface so callers get a send that never
 * suspends.
 */
package channels;

import kotlinx.coroutines.channels.SendChannel;

public class ProducerJob implements Producer {
    public final SendChannel<Object> channel;

    public ProducerJob(SendChannel<Object> channel) {
        this.channel = channel;
    }

    /** Sends without suspending; false when the channel is full or closed. */
    public boolean offer(Object e) {
        try {
            // Any throwable from offer becomes false, so callers never see an exception here.
            return channel.offer(e);
        } catch (Throwable t) {
            return false;
        }
    }
}
