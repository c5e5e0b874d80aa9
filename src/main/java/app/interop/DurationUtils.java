/*
 * Builds packed durations in which the value sits above the low bit and the low bit tells its
 * unit: clear for nanoseconds, set for milliseconds. durationOf sends small units straight to
 * nanoseconds and defers larger ones to durationOfSaturated. That method keeps nanoseconds while
 * the magnitude fits the nanosecond limit, and otherwise falls back to clamped milliseconds.
 */
package app.interop;

import kotlin.jvm.internal.Intrinsics;
import time.TimeSpanUnit;

import java.util.concurrent.TimeUnit;

public abstract class DurationUtils {
    // Millisecond values are stored shifted left with the low bit set.
    public static final long packSaturated(long v) {
        return (v << 1) + 1;
    }

    // Nanosecond values are stored shifted left with the low bit clear.
    public static final long shiftToDuration(long v) {
        return v << 1;
    }

    public static final long durationOf(int v, TimeSpanUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Covers units that come no later than SECONDS in the enum's order; these are converted to
        // nanoseconds without a range check.
        if (unit.compareTo(TimeSpanUnit.SECONDS) <= 0) {
            TimeSpanUnit target = TimeSpanUnit.NANOSECONDS;
            long converted = TimeSpanConversion.convert(v, unit, target);
            return shiftToDuration(converted);
        }
        return durationOfSaturated(v, unit);
    }

    public static final long durationOfSaturated(long magnitude, TimeSpanUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Largest nanosecond magnitude kept in nanosecond form; it is converted into the caller's
        // unit so the range check runs without converting the input first.
        long max = 4611686018426999999L;
        TimeSpanUnit source = TimeSpanUnit.NANOSECONDS;
        long converted = TimeSpanConversion.convert(max, source, unit);
        long min = -converted;
        // Both bounds are inclusive, and the range is symmetric about zero.
        if (min <= magnitude && magnitude <= converted) {
            long converted2 = TimeSpanConversion.convert(magnitude, unit, source);
            return shiftToDuration(converted2);
        }
        TimeSpanUnit target = TimeSpanUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(target, "targetUnit");
        TimeUnit targetUnit = target.toTimeUnit();
        // TimeUnit.convert itself saturates at the long limits, so the millisecond value is
        // clamped again just below.
        long millis = targetUnit.convert(magnitude, unit.toTimeUnit());
        // The bounds are plus or minus 2^62-1, so the shift in packSaturated cannot overflow:
        // 2^62-1 packs to (2^62-1)*2+1 = Long.MAX_VALUE.
        if (millis < -4611686018427387903L) {
            millis = -4611686018427387903L;
        } else if (millis > 4611686018427387903L) {
            millis = 4611686018427387903L;
        }
        return packSaturated(millis);
    }
}
