/*
 * Exposes a frame's capture timestamp by reading it from the held result.
 */
package camera.internal;

import camera.capture.CaptureResultInfo;

public class CaptureImageInfo {
    public final CaptureResultInfo result;

    public CaptureImageInfo(CaptureResultInfo result) {
        this.result = result;
    }

    public long getTimestamp() {
        return result.getTimestamp();
    }
}
