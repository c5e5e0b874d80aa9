package time;

import java.util.concurrent.TimeUnit;

/** Duration units in ascending size. */
public enum TimeSpanUnit {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS;

    public TimeUnit toTimeUnit() {
        return TimeUnit.valueOf(name());
    }
}
