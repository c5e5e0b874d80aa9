/*
 * The callback given to an event handler never acts on the calling thread: every call queues its
 * arguments, with this callback, on the socket's event executor.
 */
package client;

import app.interop.RunnableTask;
import emitter.EventListener;

// The ack function handed to an event handler; the first call sends the ack (RunnableTask kind 6).
public class AckCallback implements EventListener {
    public final boolean[] sent = new boolean[1];
    public final int ackId;
    public final ClientSocket socket;

    public AckCallback(ClientSocket socket, int ackId) {
        this.socket = socket;
        this.ackId = ackId;
    }

    @Override
    public void call(Object... args) {
        socket.eventThread.execute(new RunnableTask(args, this, 6));
    }
}
