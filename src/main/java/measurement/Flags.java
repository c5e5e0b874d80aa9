/*
 * Holds shared flag definitions as static fields.
 */
package measurement;

public class Flags {
    public static final Flag<Boolean> TRIGGER_NOTIFICATIONS = new Flag<>("measurement.triggers.notifications", true);
}
