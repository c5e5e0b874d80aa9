/*
 * Reads a ParcelableStringArray from the header-and-size layout that ParcelWriter writes. An
 * object header and its size come first, then a series of fields, each with its own header and
 * size. Field 2 fills version and field 3 fills names.
 */
package app.interop;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    // Returns the size that follows a header, inline or in the next int.
    private static int readSize(Parcel p, int header) {
        // Header 0x00080002 gives size 8 from its upper half; header 0xFFFF0003 has all upper bits
        // set, so its size is the next int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        // Kind 9, the only one built: ParcelableStringArray.
        int header = p.readInt();
        int size = readSize(p, header);
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = p.dataPosition() + size;
        ParcelableStringArray result = new ParcelableStringArray();
        while (p.dataPosition() < end) {
            int field = p.readInt();
            int fieldSize = readSize(p, field);
            int fieldEnd = p.dataPosition() + fieldSize;
            switch (field & 0xFFFF) {
                case 2:
                    result.version = p.readInt();
                    break;
                case 3:
                    result.names = p.createStringArray();
                    break;
            }
            // Seeking to the field's end skips unknown ids and any bytes that a known field left
            // unread.
            p.setDataPosition(fieldEnd);
        }
        if (p.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return result;
    }

    @Override
    public Object[] newArray(int n) {
        return new ParcelableStringArray[n];
    }
}
