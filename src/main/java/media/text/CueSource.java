/*
 * Indexes timed cue events and returns the cues active at a given time in microseconds.
 */
package media.text;

import java.util.List;

public interface CueSource {
    int getNextEventIndex(long timeUs);

    long getEventTime(int index);

    List getCues(long timeUs);

    int getEventCount();
}
