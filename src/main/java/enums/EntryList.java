package enums;

import java.util.AbstractList;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

/** An enum's constants as an immutable list. */
public final class EntryList<E extends Enum<E>> extends AbstractList<E> {
    private final List<E> entries;

    public EntryList(E[] values) {
        entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int i) {
        return entries.get(i);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
