/*
 * Rates H.264 decoding support as a level from 0 to 2. A track format for the normalized AVC MIME
 * type is built, and its decoders are listed together with those of any alternative MIME type. The
 * first decoder that declares a non-empty list of performance points decides the result, based on
 * whether any of its points covers the reference point. Decoders with no capabilities, no video
 * capabilities or no points are skipped. Any CodecQueryException from the lookups yields 0.
 */
package app.interop;

import android.media.MediaCodecInfo;

import codecs.CodecDescriptor;
import codecs.CodecLookup;
import codecs.CodecQueryException;
import collections.ArraySequence;
import collections.Sequence;
import collections.SequenceBuilder;
import media.MimeTypeHelper;
import media.TrackFormat;
import media.TrackFormatBuilder;

import java.util.List;

public abstract class VideoDecoderSupport {
    /**
     * Looks up the H.264 decoders and their performance points.
     * Returns 2 if a decoder has a performance point covering the reference point,
     * 1 if a decoder lists performance points but none covers it, 0 otherwise.
     */
    public static int queryHardwareLevel(boolean secureDecoder) {
        try {
            TrackFormatBuilder builder = new TrackFormatBuilder();
            // The MIME type goes through the builder and TrackFormat, so the lookup below uses the
            // format's own value, which may be null.
            builder.mimeType = MimeTypeHelper.normalize("video/avc");
            TrackFormat format = new TrackFormat(builder);
            String mimeType = format.mimeType;
            if (mimeType != null) {
                List decoders = CodecLookup.getDecoders(mimeType, secureDecoder, false);
                String alternativeMimeType = CodecLookup.getAlternativeMimeType(format);
                // With no alternative MIME type, an empty sequence keeps the merge below uniform.
                List alternativeDecoders = alternativeMimeType == null
                        ? ArraySequence.EMPTY
                        : CodecLookup.getDecoders(alternativeMimeType, secureDecoder, false);
                // Primary decoders come first, so they are checked before the alternative ones.
                SequenceBuilder listBuilder = Sequence.builder();
                listBuilder.addAll(decoders);
                listBuilder.addAll(alternativeDecoders);
                ArraySequence allDecoders = listBuilder.build();
                for (int i = 0; i < allDecoders.size; i++) {
                    CodecDescriptor decoder = (CodecDescriptor) allDecoders.get(i);
                    // Decoders without capabilities are skipped, not counted.
                    if (decoder.capabilities != null) {
                        MediaCodecInfo.VideoCapabilities videoCapabilities = decoder.capabilities.getVideoCapabilities();
                        if (videoCapabilities != null) {
                            List<MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints = videoCapabilities.getSupportedPerformancePoints();
                            // A null or empty list means the decoder declares no points, so the
                            // loop moves on to the next decoder.
                            if (performancePoints != null && !performancePoints.isEmpty()) {
                                com.google.firebase.messaging.q_2.j();
                                // The reference point comes from q_2.c(), which is called after
                                // q_2.j(), in that order.
                                MediaCodecInfo.VideoCapabilities.PerformancePoint reference = com.google.firebase.messaging.q_2.c();
                                for (int i2 = 0; i2 < performancePoints.size(); i2++) {
                                    if (performancePoints.get(i2).covers(reference)) {
                                        return 2;
                                    }
                                }
                                // Returns at the first decoder that has points, even if none of
                                // them covers the reference point; later decoders are not
                                // examined.
                                return 1;
                            }
                        }
                    }
                }
            }
        } catch (CodecQueryException e) {
            // A failed lookup counts as no information.
        }
        // Reached when the MIME type is null, when no decoder declares performance points, or
        // after a lookup throws CodecQueryException.
        return 0;
    }
}
