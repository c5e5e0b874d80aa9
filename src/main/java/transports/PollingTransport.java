package transports;

import java.util.logging.Logger;

import support.EventEmitter;

// The engine.io polling transport.
public class PollingTransport extends EventEmitter {
    public static final Logger LOGGER = Logger.getLogger(PollingTransport.class.getName());
}
