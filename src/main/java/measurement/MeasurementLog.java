package measurement;

import android.util.Log;

public class MeasurementLog {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel debug = new Channel(Log.DEBUG);

    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String msg) {
            Log.println(priority, "Measurement", msg);
        }
    }
}
