/*
 * Write callback that takes the value and its destination context.
 */
package handlers;

/** Writes a value of one type into a context. */
public interface ObjectHandler {
    void handle(Object value, Object context);
}
