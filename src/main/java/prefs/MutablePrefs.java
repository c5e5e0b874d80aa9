/*
 * Stores values under each key's name in insertion order. Setting a name that already exists
 * replaces its value but keeps its original position.
 */
package prefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutablePrefs {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public <T> void set(PrefKey<T> key, T value) {
        values.put(key.name, value);
    }
}
