// Stand-in for CameraX's camera2 marker quirk of the same name; held in a Quirks set on affected devices.
package androidx.camera.camera2.internal.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
