/*
 * Immutable pairing of an elapsed-realtime stamp with the event's target.
 */
package dispatch;

import listeners.Target;

public record Request(long realtimeMs, Target target) {}
