/*
 * LinkedHashMap subclass; iteration follows insertion order.
 */
package json;

import java.util.LinkedHashMap;

/** A mutable map that iterates in insertion order. */
public final class OrderedTreeMap extends LinkedHashMap {
    public OrderedTreeMap(boolean flag) {
    }
}
