/*
 * An ObjectHandler that accepts nothing: handle always throws IllegalArgumentException naming the
 * value's canonical class. A null value fails with NullPointerException instead, and an anonymous
 * class prints as null.
 */
package app.interop;

import handlers.ObjectHandler;

public final class FallbackHandler implements ObjectHandler {
    public final int kind;

    public FallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Object value, Object context) {
        // Kind 1, the only one built: used when no handler is registered for the value's type.
        throw new IllegalArgumentException("Couldn't find handler for type " + value.getClass().getCanonicalName());
    }
}
