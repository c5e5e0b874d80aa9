package audio;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** Keeps the current audio capabilities; a change is handed to the listener. */
public class AudioWatcher {
    public AudioAttributes attributes;
    public AudioDeviceInfo device;
    public Capabilities current;
    public callbacks.ValueSink listener;

    public void onCapabilities(Capabilities c) {
        if (!c.equals(current)) {
            current = c;
            if (listener != null) {
                listener.accept(c);
            }
        }
    }
}
