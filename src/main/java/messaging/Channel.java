/*
 * Defines a single constant, GENERAL, which names the channel a message arrived on.
 */
package messaging;

public enum Channel {
    GENERAL
}
