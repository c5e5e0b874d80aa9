/*
 * Walks every codec the platform lists and keeps the decoders that handle one MIME type and meet
 * the requested secure and tunneled playback features. Matches come back as CodecDescriptor items
 * in the order the platform list gives them, and an empty list means none qualified. Runtime
 * failures from the codec list surface as the checked CodecQueryException. getAlternativeMimeType
 * gives a caller a second MIME type to look up.
 */
package codecs;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import media.TrackFormat;

import java.util.ArrayList;
import java.util.List;

public final class CodecLookup {
    /** The decoders for mimeType whose secure and tunneled playback features fit the request. */
    public static List getDecoders(String mimeType, boolean secure, boolean tunneling) throws CodecQueryException {
        try {
            ArrayList<CodecDescriptor> result = new ArrayList<>();
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    // Types are compared case-insensitively, so "VIDEO/AVC" matches "video/avc".
                    if (!type.equalsIgnoreCase(mimeType)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    // Both features must fit. For example, secure=false with a decoder that
                    // requires secure playback gives !true, which is false, so that decoder is
                    // left out.
                    if (fits(caps, MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback, secure)
                            && fits(caps, MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback, tunneling)) {
                        result.add(new CodecDescriptor(info.getName(), caps));
                    }
                }
            }
            return result;
        } catch (RuntimeException e) {
            throw new CodecQueryException(e);
        }
    }

    // A wanted feature must be supported; an unwanted one must not be required.
    private static boolean fits(MediaCodecInfo.CodecCapabilities caps, String feature, boolean wanted) {
        return wanted ? caps.isFeatureSupported(feature) : !caps.isFeatureRequired(feature);
    }

    /** Dolby Vision streams can also be played by an HEVC decoder; other types have no alternative. */
    public static String getAlternativeMimeType(TrackFormat format) {
        if (!"video/dolby-vision".equals(format.mimeType)) {
            return null;
        }
        return "video/hevc";
    }
}
