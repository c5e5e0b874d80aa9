/*
 * Maps each event name to a concurrent queue of listeners. on, off and emit all return this, so
 * calls can be chained.
 */
package support;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import emitter.EventListener;

// Named events with listeners, called in registration order.
public class EventEmitter {
    private final ConcurrentHashMap<String, ConcurrentLinkedQueue<EventListener>> callbacks = new ConcurrentHashMap<>();

    public EventEmitter on(String event, EventListener listener) {
        // computeIfAbsent creates the queue atomically, so two threads adding the first listener
        // share one queue. Adding the same listener twice makes it run twice.
        callbacks.computeIfAbsent(event, e -> new ConcurrentLinkedQueue<>()).add(listener);
        return this;
    }

    public EventEmitter off(String event, EventListener listener) {
        ConcurrentLinkedQueue<EventListener> list = callbacks.get(event);
        if (list != null) {
            // Removes only one occurrence of the listener, and a queue that becomes empty stays in
            // the map.
            list.remove(listener);
        }
        return this;
    }

    public EventEmitter emit(String event, Object... args) {
        ConcurrentLinkedQueue<EventListener> list = callbacks.get(event);
        if (list != null) {
            // Takes a snapshot, so listeners added or removed during this emit do not affect the
            // current round.
            for (EventListener l : list.toArray(new EventListener[0])) {
                l.call(args);
            }
        }
        return this;
    }
}
