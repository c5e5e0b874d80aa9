/*
 * Adds every array element to c and returns true when c changed.
 */
package collections;

import java.util.Collection;
import java.util.Collections;

public final class CollectionUtil {
    private CollectionUtil() {}

    public static <T> boolean addAll(Collection<? super T> c, T[] items) {
        return Collections.addAll(c, items);
    }
}
