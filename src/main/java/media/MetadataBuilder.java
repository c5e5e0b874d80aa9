/*
 * setArtwork stores cloned artwork bytes and their picture type, returning the builder for
 * chaining. The condition lets a held front cover survive pictures of other types.
 */
package media;

/** Collects media metadata; here the artwork. */
public class MetadataBuilder {
    public byte[] artworkData;
    public Integer artworkDataType;

    /** A front cover (type 3) already held is kept against a picture of another type. */
    public MetadataBuilder setArtwork(byte[] data, int pictureType) {
        // Nothing held: stored. Held 3, new 6: kept. Held 6, new 3: replaced. Held 3, new 3:
        // replaced.
        if (artworkData == null || pictureType == 3 || artworkDataType == null || artworkDataType != 3) {
            // Cloned, so later changes to the caller's array do not alter the stored artwork; null
            // data throws NullPointerException.
            artworkData = data.clone();
            artworkDataType = pictureType;
        }
        return this;
    }
}
