/*
 * Lower-cases a MIME type and maps three audio aliases to their standard names; other types come
 * back lower-cased, and null comes back as null.
 */
package media;

import java.util.Locale;

public class MimeTypeHelper {
    /** Lower-cases a MIME type and maps the common aliases to their standard names. */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // Locale.ROOT keeps lower-casing the same on every device locale, so "AUDIO/MP3" always
        // becomes "audio/mp3".
        mimeType = mimeType.toLowerCase(Locale.ROOT);
        // "Audio/X-FLAC" becomes "audio/flac"; "Video/MP4" matches no case and returns
        // "video/mp4".
        switch (mimeType) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return mimeType;
        }
    }
}
