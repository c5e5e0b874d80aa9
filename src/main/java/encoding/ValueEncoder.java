/*
 * Callback that writes one value into a context object the caller supplies.
 */
package encoding;

/** Encodes one value into a context; the value-level sibling of ObjectHandler. */
public interface ValueEncoder {
    void encode(Object value, Object context);
}
