/*
 * Two constants marking that a service was created or destroyed.
 */
package app.bridge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceEvent {
    SERVICE_CREATED,
    SERVICE_DESTROYED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ServiceEvent() {
    }
}
