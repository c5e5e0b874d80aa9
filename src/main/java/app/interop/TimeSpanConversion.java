/*
 * Delegates to TimeUnit.convert, which truncates, so 1500 milliseconds become 1 second.
 */
package app.interop;

import time.TimeSpanUnit;

public final class TimeSpanConversion {
    /** Saturates at Long.MIN_VALUE and Long.MAX_VALUE. */
    static long convert(long value, TimeSpanUnit source, TimeSpanUnit target) {
        return target.toTimeUnit().convert(value, source.toTimeUnit());
    }
}
