package app.bridge;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant is serialized under its SerializedName annotation, not its Java name.
 */
public enum SelectionAction {
    @SerializedName("acceptSelected")
    ACCEPT_SELECTED,
    @SerializedName("rejectSelected")
    REJECT_SELECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SelectionAction() {
    }
}
