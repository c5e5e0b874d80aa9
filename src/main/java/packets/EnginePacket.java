/*
 * Holds a packet's type string and its data, both fixed at construction.
 */
package packets;

// An engine.io packet.
public class EnginePacket {
    public final String type;
    public final Object data;

    public EnginePacket(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
