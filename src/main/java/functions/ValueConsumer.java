/*
 * ValueSink subtype with no members of its own.
 */
package functions;

public interface ValueConsumer extends callbacks.ValueSink {
}
