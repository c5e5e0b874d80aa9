/*
 * enabled is loaded from shared preferences at construction: null when the key is missing,
 * otherwise the stored boolean. setEnabled updates the in-memory value and, when persist is set,
 * writes or removes the key. The thread and initialization checks go to the host.
 */
package measurement;

import android.content.SharedPreferences;

// Measurement settings; whether measurement is enabled is kept in shared preferences.
public class MeasurementSettings {
    static final String ENABLED = "measurement_enabled";

    public MeasurementHost host;
    public Boolean enabled;
    private final SharedPreferences prefs;

    public MeasurementSettings(MeasurementHost host) {
        this.host = host;
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = host.context.getSharedPreferences("measurement.prefs", 0);
        // The getBoolean default is never used here, because the key is known to be present.
        enabled = prefs.contains(ENABLED) ? prefs.getBoolean(ENABLED, true) : null;
    }

    public void verifyWorkerThread() {
        host.verifyWorkerThread();
    }

    public void verifyInitialized() {
        host.verifyInitialized();
    }

    public void setEnabled(Boolean enabled, boolean persist) {
        this.enabled = enabled;
        if (persist) {
            // apply writes asynchronously. A null enabled removes the key, so a later load yields
            // null again, which MeasurementHost.isEnabled treats as enabled.
            SharedPreferences.Editor editor = prefs.edit();
            (enabled == null ? editor.remove(ENABLED) : editor.putBoolean(ENABLED, enabled)).apply();
        }
    }
}
