/*
 * Registers ObjectHandlers against classes through a single register method.
 */
package registries;

import handlers.ObjectHandler;

public interface HandlerRegistry {
    /** Returns this registry, for chaining. */
    HandlerRegistry register(Class type, ObjectHandler handler);
}
