/*
 * Holds a capture's tags as a read-only copy.
 */
package camera.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An immutable String-to-Object tag bundle of a capture. */
public final class CaptureTags {
    public static final CaptureTags EMPTY = new CaptureTags(new HashMap());

    public final Map tags;

    public CaptureTags(Map tags) {
        // Copying first means later changes to the caller's map are not seen here.
        this.tags = Collections.unmodifiableMap(new HashMap(tags));
    }
}
