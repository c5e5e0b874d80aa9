/*
 * Notifies player listeners, reading the player's fields each time a callback runs.
 */
package c1;

/**
 * One object serves both as the per-flush events callback and as the available-commands notifier
 * for the same player.
 */
public final class PlayerEventsCallback implements Y0.m_2, Y0.l_2 {

    public final Player player;

    public PlayerEventsCallback(Player player) {
        this.player = player;
    }

    /**
     * Wraps the flags in a new V0.K_2 for each listener and passes wrappingPlayer, not player.
     */
    @Override
    public void g(Object obj, V0.m_2 flags) {
        ((V0.L_2) obj).onEvents(player.wrappingPlayer, new V0.K_2(flags));
    }

    @Override
    public void invoke(Object obj) {
        ((V0.L_2) obj).onAvailableCommandsChanged(player.availableCommands);
    }
}
