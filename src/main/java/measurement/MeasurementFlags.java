package measurement;

public class MeasurementFlags {
    public static final Flag<Long> reconnectDelay = new Flag<>("measurement.service_client.reconnect_millis", 5000L);
}
