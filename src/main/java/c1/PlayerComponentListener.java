/*
 * Gives callbacks a path to the player's metadata through its player field.
 */
package c1;

/** The player's internal component listener. */
public final class PlayerComponentListener {
    public final Player player;

    public PlayerComponentListener(Player player) {
        this.player = player;
    }
}
