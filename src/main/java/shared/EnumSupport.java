package shared;

import enums.EntryList;

public final class EnumSupport {
    private EnumSupport() {}

    public static <E extends Enum<E>> EntryList<E> entriesOf(E[] values) {
        return new EntryList<>(values);
    }
}
