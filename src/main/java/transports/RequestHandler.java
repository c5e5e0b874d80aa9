/*
 * Subscribes to a request emitter's header and error events. Each event's arguments, along with
 * this handler, go to a RunnableTask that runs synchronously on the emitting thread.
 */
package transports;

import app.interop.RunnableTask;
import support.EventEmitter;

// Listens on one XHR request and passes its headers and errors on to the transport (kinds 9, 10).
public class RequestHandler {
    public final EventEmitter emitter;

    public RequestHandler(EventEmitter emitter, EventEmitter request) {
        this.emitter = emitter;
        request.on("responseHeaders", args -> new RunnableTask(args, this, 9).run());
        request.on("error", args -> new RunnableTask(args, this, 10).run());
    }
}
