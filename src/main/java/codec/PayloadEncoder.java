package codec;

import packets.EnginePacket;

public interface PayloadEncoder {
    Object encode(EnginePacket packet);
}
