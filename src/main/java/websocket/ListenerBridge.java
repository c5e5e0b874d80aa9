/*
 * Keeps a transport reference and turns each incoming byte frame into a RunnableTask that runs at
 * once on the calling thread.
 */
package websocket;

import app.interop.RunnableTask;
import bytes.ImmutableBytes;

// The WebSocket listener of a transport: a binary frame becomes a message packet (RunnableTask kind 11).
public class ListenerBridge {
    public final Object transport;

    public ListenerBridge(Object transport) {
        this.transport = transport;
    }

    public void onMessage(ImmutableBytes bytes) {
        new RunnableTask(bytes, this, 11).run();
    }
}
