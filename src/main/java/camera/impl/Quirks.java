/*
 * Holds device quirks and finds them by class.
 */
package camera.impl;

import java.util.ArrayList;
import java.util.List;

/** A set of device quirk objects, looked up by type. */
public class Quirks {
    public final List quirks;

    public Quirks(List quirks) {
        // Copied so that later changes to the caller's list do not affect this set.
        this.quirks = new ArrayList(quirks);
    }

    public Object get(Class cls) {
        for (Object quirk : quirks) {
            // Returns the first instance in list order. It returns null when none match, and
            // contains relies on that.
            if (cls.isInstance(quirk)) return quirk;
        }
        return null;
    }

    public List getAll(Class cls) {
        List found = new ArrayList();
        for (Object quirk : quirks) {
            if (cls.isInstance(quirk)) found.add(quirk);
        }
        return found;
    }

    public boolean contains(Class cls) {
        return get(cls) != null;
    }
}
