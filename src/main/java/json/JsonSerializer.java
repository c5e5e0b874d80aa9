/*
 * Turns objects into JSON text through one Gson instance shared by all serializers.
 */
package json;

import com.google.gson.Gson;

public final class JsonSerializer {
    private static final Gson GSON = new Gson();

    public String toJson(Object value) {
        return GSON.toJson(value);
    }
}
