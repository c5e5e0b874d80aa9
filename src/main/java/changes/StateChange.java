/*
 * Immutable record wrapping a single int state value.
 */
package changes;

public record StateChange(int state) {}
