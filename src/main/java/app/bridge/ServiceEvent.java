package app.bridge;

/**
 * Two lifecycle events. The entry list is built once at class load.
 */
public enum ServiceEvent {
    SERVICE_CREATED,
    SERVICE_DESTROYED;

    private static final enums.EntryList $ENTRIES = shared.EnumSupport.entriesOf(values());

    ServiceEvent() {
    }
}
