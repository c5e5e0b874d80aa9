/*
 * Holds a capture result's request and sensor timestamp for image info to read.
 */
package camera.capture;

import camera.impl.CaptureTags;

/** A capture result: its request (may be null), tags and sensor timestamp. */
public class CaptureResultInfo {
    public final Object request;
    private final long timestamp;

    public CaptureResultInfo(Object request, CaptureTags tags, long timestamp) {
        this.request = request;
        this.timestamp = timestamp;
    }

    /**
     * This is the timestamp that CaptureImageInfo reports for a frame.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
