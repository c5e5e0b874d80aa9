/*
 * Immutable holder for an entry's name, set once at construction.
 */
package entries;

public class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
