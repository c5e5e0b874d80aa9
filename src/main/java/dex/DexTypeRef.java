/*
 * Wraps one dexlib2 class definition; getType reads the descriptor from it on each call.
 */
package dex;

import org.jf.dexlib2.dexbacked.DexBackedClassDef;

/** One class defined in a dex file. */
public final class DexTypeRef {
    public final DexBackedClassDef classDef;

    public DexTypeRef(DexBackedClassDef classDef) {
        this.classDef = classDef;
    }

    /** The class descriptor, e.g. "Lcom/a/B$C;". */
    public String getType() {
        return classDef.getType();
    }
}
