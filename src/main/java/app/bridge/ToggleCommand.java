/*
 * Constants to stop, start or toggle; this enum attaches no behaviour to them.
 */
package app.bridge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToggleCommand {
    STOP,
    START,
    TOGGLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ToggleCommand() {
    }
}
