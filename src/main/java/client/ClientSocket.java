/*
 * Stamps outgoing packets with this socket's namespace and passes them to the shared emitter as
 * "packet" events. eventThread is the executor that callbacks such as AckCallback queue their work
 * on.
 */
package client;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import parser.ProtocolPacket;
import support.EventEmitter;

// A socket.io namespace socket; its packets go out through the manager's "packet" event.
public class ClientSocket {
    public static final Logger LOGGER = Logger.getLogger(ClientSocket.class.getName());

    public final String nsp;
    public final EventEmitter io;
    public final Executor eventThread;

    public ClientSocket(String nsp, EventEmitter io, Executor eventThread) {
        this.nsp = nsp;
        this.io = io;
        this.eventThread = eventThread;
    }

    public void sendPacket(ProtocolPacket packet) {
        // This writes into the caller's packet object, so a packet reused for another socket takes
        // that socket's nsp on its next send.
        packet.nsp = nsp;
        io.emit("packet", packet);
    }
}
