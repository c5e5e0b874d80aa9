/*
 * A one-method callback that takes a single value of any type.
 */
package callbacks;

public interface ValueSink {
    void accept(Object value);
}
