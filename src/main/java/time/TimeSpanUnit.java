/*
 * Maps each duration unit one-to-one onto the matching java.util.concurrent.TimeUnit, so
 * concurrency APIs can receive it.
 */
package time;

import java.util.concurrent.TimeUnit;

/** Duration units in ascending size. */
public enum TimeSpanUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS), MICROSECONDS(TimeUnit.MICROSECONDS), MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS), MINUTES(TimeUnit.MINUTES), HOURS(TimeUnit.HOURS), DAYS(TimeUnit.DAYS);

    private final TimeUnit unit;

    TimeSpanUnit(TimeUnit unit) {
        this.unit = unit;
    }

    /**
     * Returns the TimeUnit fixed at construction, which is never null.
     */
    public TimeUnit toTimeUnit() {
        return unit;
    }
}
