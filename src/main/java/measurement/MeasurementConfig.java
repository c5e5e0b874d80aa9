package measurement;

import java.util.HashMap;
import java.util.Map;

/** Flag settings, with per-app overrides. */
public class MeasurementConfig {
    public final Map<String, Boolean> overrides = new HashMap<>();

    public boolean isEnabled(String appId, Flag<Boolean> flag) {
        Boolean override = appId != null ? overrides.get(appId) : null;
        return override != null ? override : Boolean.TRUE.equals(flag.get(null));
    }
}
