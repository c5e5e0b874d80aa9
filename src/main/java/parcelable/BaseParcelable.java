/*
 * describeContents always returns 0, so subclasses report no special contents such as file
 * descriptors unless they override it.
 */
package parcelable;

import android.os.Parcelable;

/** Base of the safe-parcel classes. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
