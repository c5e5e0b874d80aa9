package transports;

import support.EventEmitter;

// The engine.io WebSocket transport.
public class WebSocketTransport extends EventEmitter {
}
