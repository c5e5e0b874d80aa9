/*
 * Pairs a decoder's platform name with its capabilities for one MIME type, as
 * CodecLookup.getDecoders builds them.
 */
package codecs;

import android.media.MediaCodecInfo;

/** One decoder for one MIME type. */
public class CodecDescriptor {
    public final String name;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecDescriptor(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }
}
