/*
 * Immutable metadata item for one event message, with every field set once by the constructor. The
 * payload array is stored as given, not copied, so later writes to the caller's array show through
 * messageData.
 */
package events;

import metadata.MetadataItem;

/** One event message: its scheme, value, duration, id and payload. */
public final class EventRecord implements MetadataItem {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventRecord(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
