/*
 * Walks a DexTypeSection from index 0. hasNext asks the section for its size on every call, so a
 * size change is seen. next checks, fetches by index and then advances.
 */
package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

import dex.DexTypeRef;
import dex.DexTypeSection;

public final class SectionIterator implements Iterator<DexTypeRef> {
    public final DexTypeSection section;
    public int index;

    public SectionIterator(DexTypeSection section) {
        this.section = section;
    }

    @Override
    public boolean hasNext() {
        return index < section.size();
    }

    @Override
    public DexTypeRef next() {
        // Asking past the end throws NoSuchElementException, as the Iterator contract requires.
        if (!hasNext()) throw new NoSuchElementException();
        return section.get(index++);
    }
}
