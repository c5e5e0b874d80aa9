/*
 * Mutable box whose volatile field makes one thread's write visible to later reads on other
 * threads.
 */
package holder;

// A mutable box.
public class ValueHolder {
    public volatile Object value;
}
