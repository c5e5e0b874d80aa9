/*
 * beginObjectHeader writes a zero size placeholder and returns the payload start.
 * finishObjectHeader overwrites that placeholder, four bytes before the start, with the payload
 * length, so the two calls must be paired around the payload.
 */
package app.interop;

import android.os.Parcel;

/** Writes the safe-parcel layout: an int header per object or field, with the size inline or in a second int. */
public final class ParcelWriter {
    static int beginObjectHeader(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    static void writeHeader(Parcel p, int id, int size) {
        // A size of 0xFFFF or more would collide with the all-ones marker in the upper half, so it
        // takes the two-int form; id 2 with size 4 packs as 0x00040002.
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt((size << 16) | id);
        }
    }

    static void writeStringArray(Parcel p, int id, String[] v) {
        if (v == null) {
            return;
        }
        int start = beginObjectHeader(p, id);
        p.writeStringArray(v);
        finishObjectHeader(p, start);
    }

    static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}
