// Stand-in for the media library's codec info: a codec MIME type and, when known, the device's capabilities.
package h1;

import android.media.MediaCodecInfo;

public final class n_2 {
    public final String b;
    public final MediaCodecInfo.CodecCapabilities a;

    public n_2(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        b = mimeType;
        a = capabilities;
    }

    /** The format's size is one the codec can decode. */
    public boolean c(V0.o_2 format, boolean checkPerformance) {
        MediaCodecInfo.VideoCapabilities video = a == null ? null : a.getVideoCapabilities();
        return video == null || format.u <= 0 || format.v <= 0 || video.isSizeSupported(format.u, format.v);
    }

    /** Clear content cannot go to a codec that only plays secure content. */
    public boolean d(V0.o_2 format) {
        return a == null || !a.isFeatureRequired(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
    }
}
