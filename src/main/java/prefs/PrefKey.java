/*
 * A typed key whose name alone decides which stored slot its value occupies.
 */
package prefs;

public final class PrefKey<T> {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }
}
