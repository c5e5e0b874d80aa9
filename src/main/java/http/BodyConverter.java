/*
 * Converts one value into another.
 */
package http;

public interface BodyConverter {
    Object convert(Object value);
}
