/*
 * get picks its result in order: a non-null override, then a set value, then the default. Example:
 * override null and value unset gives defaultValue.
 */
package measurement;

// A measurement setting with a default; a set value or a per-call override wins over the default.
public class Flag<V> {
    public final String name;
    public final V defaultValue;
    public volatile V value;

    public Flag(String name, V defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public V get(V override) {
        if (override != null) {
            return override;
        }
        // The volatile field is read once, so a concurrent write cannot change it between the null
        // check and the return.
        V v = value;
        return v != null ? v : defaultValue;
    }
}
