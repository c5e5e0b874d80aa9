/*
 * Gives an offset view of a dex file's class list, where index i reads class start + i. For
 * example, 10 classes with start 3 give size 7, and get(0) returns the fourth class. A start past
 * the end gives size 0, never a negative size. Each get builds a new DexTypeRef.
 */
package dex;

import java.util.List;

import org.jf.dexlib2.dexbacked.DexBackedClassDef;

/** The classes a dex file defines, from index start on. */
public final class DexTypeSection {
    public final List<DexBackedClassDef> classes;
    public final int start;

    public DexTypeSection(ParsedDex dex, int start) {
        this.classes = dex.dex.getClassSection();
        this.start = start;
    }

    public int size() {
        return Math.max(0, classes.size() - start);
    }

    public DexTypeRef get(int i) {
        return new DexTypeRef(classes.get(start + i));
    }
}
