/*
 * Holds a track's MIME type, which is copied once from a builder when the format is constructed.
 */
package media;

/** Immutable track format. */
public class TrackFormat {
    public final String mimeType;

    public TrackFormat(TrackFormatBuilder b) {
        this.mimeType = b.mimeType;
    }
}
