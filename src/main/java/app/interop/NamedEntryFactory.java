/*
 * Four static factories that each wrap the given name in a new NamedEntry. Their bodies are
 * identical, so the result does not depend on which one is called.
 */
package app.interop;

import entries.NamedEntry;

public abstract class NamedEntryFactory {
    public static final NamedEntry createHeader(String name) {
        return new NamedEntry(name);
    }

    public static final NamedEntry createFooter(String name) {
        return new NamedEntry(name);
    }

    public static final NamedEntry createTitle(String name) {
        return new NamedEntry(name);
    }

    public static final NamedEntry createLabel(String name) {
        return new NamedEntry(name);
    }
}
