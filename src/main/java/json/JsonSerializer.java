package json;

import com.google.gson.Gson;

public final class JsonSerializer {
    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
