/*
 * Keeps the last Capabilities passed to onCapabilities, replacing the earlier one; attributes and
 * device are plain holders.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** Keeps the current audio capabilities. */
public class AudioWatcher {
    public AudioAttributes attributes;
    public AudioDeviceInfo device;
    public Capabilities current;

    public void onCapabilities(Capabilities c) {
        current = c;
    }
}
