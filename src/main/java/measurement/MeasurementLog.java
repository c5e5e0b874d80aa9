/*
 * Three channels at INFO, ERROR and DEBUG, all under one tag. Each Channel writes through
 * Log.println at its own priority. MeasurementHost.initialize sets initialized, and
 * requireInitialized reads it.
 */
package measurement;

import android.util.Log;

// The measurement log channels, each writing at its own level under one tag.
public class MeasurementLog {
    public static final String TAG = "FA";

    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String msg) {
            Log.println(priority, TAG, msg);
        }
    }

    public final Channel notice = new Channel(Log.INFO);
    public final Channel error = new Channel(Log.ERROR);
    public final Channel debug = new Channel(Log.DEBUG);
    public boolean initialized;
}
