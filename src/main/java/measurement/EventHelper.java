/*
 * Checks an event name and packs it with a copy of its params into a measurement EventRecord.
 * MeasurementHost.initialize sets initialized, and requireRegistered reads it.
 */
package measurement;

import android.os.Bundle;

// Checks and builds analytics events.
public class EventHelper {
    public boolean initialized;

    // Null for a null name; IllegalArgumentException for an invalid name when checkName is set.
    public EventRecord buildEvent(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (name == null) {
            return null;
        }
        // With checkName set, "purchase" passes, while "ga_session", "1st_open" and any name over
        // 40 characters throw. The prefix checks are case-sensitive, so "GA_x" passes.
        if (checkName && (name.length() > 40 || !name.matches("[A-Za-z][A-Za-z0-9_]*") || name.startsWith("firebase_")
                || name.startsWith("google_") || name.startsWith("ga_"))) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        // The bundle is copied, so later top-level changes to the caller's params do not reach the
        // record; null params become an empty bundle.
        return new EventRecord(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }
}
