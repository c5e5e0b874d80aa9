/*
 * Adds the reconnect-delay flag to the inherited Flags.
 */
package measurement;

public class MeasurementFlags extends Flags {
    public static final Flag<Long> reconnectDelay = new Flag<>("measurement.service_client.reconnect_millis", 5000L);
}
