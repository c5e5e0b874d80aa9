package transports;

import support.EventEmitter;

// The engine.io polling transport.
public class PollingTransport extends EventEmitter {
}
