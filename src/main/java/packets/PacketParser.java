package packets;

import java.util.List;

import codec.PayloadEncoder;

public final class PacketParser {
    static final List<String> TYPES = List.of("open", "close", "ping", "pong", "message", "upgrade", "noop");

    // Binary data goes as is; text packets as their type digit followed by the data.
    public static final PayloadEncoder ENCODER = p -> p.data instanceof byte[] ? p.data : TYPES.indexOf(p.type) + (p.data == null ? "" : String.valueOf(p.data));

    private PacketParser() {
    }
}
