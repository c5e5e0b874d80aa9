/*
 * Each logged event carries an origin string, an event name and a Bundle of parameters.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
