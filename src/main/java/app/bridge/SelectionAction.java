package app.bridge;

/**
 * Each constant is serialized under its JsonName annotation, not its Java name.
 */
public enum SelectionAction {
    @serial.JsonName("acceptSelected")
    ACCEPT_SELECTED,
    @serial.JsonName("rejectSelected")
    REJECT_SELECTED;

    private static final enums.EntryList $ENTRIES = shared.EnumSupport.entriesOf(values());

    SelectionAction() {
    }
}
