/*
 * Immutable analytics event: name, params bundle, origin and timestamp.
 */
package measurement;

import android.os.Bundle;

// One analytics event.
public class EventRecord {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventRecord(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
