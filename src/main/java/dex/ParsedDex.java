/*
 * Reads a whole dex file from a stream using dexlib2's default opcode table. The private
 * constructor makes parse the only way to get an instance, and an IOException from reading reaches
 * the caller.
 */
package dex;

import java.io.IOException;
import java.io.InputStream;

import org.jf.dexlib2.Opcodes;
import org.jf.dexlib2.dexbacked.DexBackedDexFile;

/** One dex file read from a stream; throws on a stream that is not a whole dex file. */
public final class ParsedDex {
    public final DexBackedDexFile dex;

    private ParsedDex(DexBackedDexFile dex) {
        this.dex = dex;
    }

    public static ParsedDex parse(InputStream in) throws IOException {
        return new ParsedDex(DexBackedDexFile.fromInputStream(Opcodes.getDefault(), in));
    }
}
