/*
 * Parcelable that holds a version number and a string array. It writes both as one framed object
 * whose begin and finish calls must stay paired, with j carrying the position that begin returned.
 */
package app.interop;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringArray extends parcelable.BaseParcelable {
    public static final Parcelable.Creator<ParcelableStringArray> CREATOR = new ParcelCreator(9);
    public int version;
    public String[] names;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(version);
        ParcelWriter.writeStringArray(parcel, 3, names);
        ParcelWriter.finishObjectHeader(parcel, j);
    }
}
