/*
 * Provides one shared instance through getInstance. Its invalidated flag is atomic, so threads can
 * set and clear it without locking.
 */
package rendering;

import java.util.concurrent.atomic.AtomicBoolean;

// Tells the frame limiter that surfaces need a new frame.
public class FrameLimiter {
    private static final FrameLimiter INSTANCE = new FrameLimiter();
    public final AtomicBoolean invalidated = new AtomicBoolean();

    public static FrameLimiter getInstance() {
        return INSTANCE;
    }
}
