/*
 * ObjectHandler subtype with no members of its own.
 */
package handlers;

public interface Handler extends ObjectHandler {
}
