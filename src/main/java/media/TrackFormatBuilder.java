/*
 * A mutable holder for the MIME type that a TrackFormat later copies.
 */
package media;

public class TrackFormatBuilder {
    public String mimeType;
}
