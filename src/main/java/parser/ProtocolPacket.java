/*
 * id starts at -1 until one is assigned, and nsp starts as null. type and data are fixed at
 * construction.
 */
package parser;

// A socket.io packet; type 3 is an ACK.
public class ProtocolPacket {
    public final int type;
    public final Object data;
    public int id = -1;
    public String nsp;

    public ProtocolPacket(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
