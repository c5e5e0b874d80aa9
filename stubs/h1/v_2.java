// Stand-in for the media library's codec lookup: the alternative decoder MIME type of a format.
package h1;

public final class v_2 {
    public static String b(V0.o_2 format) {
        if ("audio/eac3-joc".equals(format.n)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.n)) {
            return "video/hevc";
        }
        return null;
    }
}
