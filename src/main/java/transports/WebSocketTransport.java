package transports;

import java.util.logging.Logger;

import support.EventEmitter;

// The engine.io WebSocket transport.
public class WebSocketTransport extends EventEmitter {
    public static final Logger LOGGER = Logger.getLogger(WebSocketTransport.class.getName());
}
