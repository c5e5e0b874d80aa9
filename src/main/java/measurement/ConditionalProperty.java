/*
 * Immutable record of a conditional user property. It holds the property, its origin and creation
 * time, whether it is active, and the name of the event that triggers it. It also carries the
 * event records for the timeout, trigger and expiry cases, with the trigger timeout and time to
 * live. ServiceClient sends it whole to the measurement service.
 */
package measurement;

// A user property set or cleared when its trigger event happens.
public class ConditionalProperty {
    public final String appId;
    public final String origin;
    public final UserAttribute property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final EventRecord timedOutEvent;
    public final long triggerTimeout;
    public final EventRecord triggeredEvent;
    public final long timeToLive;
    public final EventRecord expiredEvent;

    public ConditionalProperty(String appId, String origin, UserAttribute property, long creationTimestamp, boolean active,
            String triggerEventName, EventRecord timedOutEvent, long triggerTimeout, EventRecord triggeredEvent, long timeToLive,
            EventRecord expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
