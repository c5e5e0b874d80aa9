/*
 * get hands out WrappedList views over each key's list. WrappedIterator.remove lowers totalCount
 * and drops a key whose list has become empty, so the count and the map stay in step.
 */
package app.interop;

import collections.WrappedList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A multimap: each key holds a list of values; totalCount counts values over all keys. */
public class GroupedValues {
    public final HashMap<Object, List> map = new HashMap<>();
    public int totalCount;

    /** A live view of the key's values; a key with none gets an empty list, put in the map on first add. */
    public WrappedList get(Object key) {
        List values = map.get(key);
        return new WrappedList(this, key, values != null ? values : new ArrayList());
    }
}
