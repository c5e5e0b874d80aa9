/*
 * Holds the player that a renderer's events go to; the field is public and can be reassigned.
 */
package events;

import players.PlayerHost;

// Forwards a renderer's events to its player.
public class EventRelay {
  public PlayerHost player;

  public EventRelay(PlayerHost player) {
    this.player = player;
  }
}
