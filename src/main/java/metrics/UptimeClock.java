/*
 * getTime reports milliseconds since boot from SystemClock.elapsedRealtime, and this count
 * includes time spent in deep sleep.
 */
package metrics;

import android.os.SystemClock;

public class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
