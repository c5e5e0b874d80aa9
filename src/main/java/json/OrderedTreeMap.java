package json;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A mutable map that iterates in insertion order. */
public final class OrderedTreeMap extends AbstractMap {
    private final Map map = new LinkedHashMap();

    public OrderedTreeMap(boolean flag) {
    }

    @Override
    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }
}
