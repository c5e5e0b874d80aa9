/*
 * Holds the player state that listener callbacks read when events fire.
 */
package c1;

/** The player: the player handed to listeners, the available commands and the media metadata. */
public final class Player {
    public Object wrappingPlayer = this;
    public Object availableCommands;
    public Object mediaMetadata;
}
