/*
 * Builds output capabilities from a plug broadcast Intent and compares them by value. read draws
 * only on the Intent. equals and hashCode use array contents, so two reads of the same broadcast
 * compare equal.
 */
package audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;

import java.util.Arrays;

/** Audio output capabilities read from an HDMI audio plug broadcast. */
public class Capabilities {
    public final int[] encodings;
    public final int maxChannelCount;

    public Capabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public static Capabilities read(Context ctx, Intent intent, AudioAttributes attributes, AudioDeviceInfo device) {
        // Plugged state 1 reads the encodings and the channel count, defaulting to PCM 16-bit and
        // 8 channels when they are missing. A null intent or any other state gives PCM 16-bit
        // stereo.
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
            return new Capabilities(encodings != null ? encodings : new int[] {AudioFormat.ENCODING_PCM_16BIT},
                    intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        }
        return new Capabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Capabilities && Arrays.equals(encodings, ((Capabilities) o).encodings)
                && maxChannelCount == ((Capabilities) o).maxChannelCount;
    }

    @Override
    public int hashCode() {
        // For the stereo default, ENCODING_PCM_16BIT is 2, so Arrays.hashCode gives 33; times 31
        // that is 1023, and adding 2 channels gives 1025.
        return Arrays.hashCode(encodings) * 31 + maxChannelCount;
    }
}
