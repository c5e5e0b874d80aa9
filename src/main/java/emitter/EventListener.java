/*
 * Callback taking any number of untyped arguments, so one listener type serves events of every
 * arity.
 */
package emitter;

// A callback registered on an EventEmitter.
public interface EventListener {
    void call(Object... args);
}
