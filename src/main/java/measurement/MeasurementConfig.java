/*
 * Reads boolean flags.
 */
package measurement;

/** Flag settings. */
public class MeasurementConfig {
    public boolean isEnabled(String appId, Flag<Boolean> flag) {
        // Boolean.TRUE.equals turns a null result into false; TRIGGER_NOTIFICATIONS with no set
        // value gives its default, true.
        return Boolean.TRUE.equals(flag.get(null));
    }
}
