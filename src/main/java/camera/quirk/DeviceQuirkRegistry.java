/*
 * Shared device quirk set, held in a public static field that any caller can read or replace.
 */
package camera.quirk;

import camera.impl.Quirks;

import java.util.ArrayList;

/** The device-wide quirk set; this build knows no device that needs one, so it starts empty. */
public final class DeviceQuirkRegistry {
    public static Quirks quirks = new Quirks(new ArrayList());

    private DeviceQuirkRegistry() {
    }
}
