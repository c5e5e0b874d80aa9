package app.bridge;

/**
 * Three run commands. The entry list is built once at class load.
 */
public enum ToggleCommand {
    STOP,
    START,
    TOGGLE;

    private static final enums.EntryList $ENTRIES = shared.EnumSupport.entriesOf(values());

    ToggleCommand() {
    }
}
