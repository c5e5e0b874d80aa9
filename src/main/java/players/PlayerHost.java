/*
 * Holds plain mutable fields for a video-size listener, a listener set and a dispatcher, and
 * contains no logic.
 */
package players;

import dispatch.Dispatcher;
import events.ListenerSet;

// The player's listener set and event dispatcher.
public class PlayerHost {
  public VideoSizeListener videoSizeListener;
  public ListenerSet handler;
  public Dispatcher dispatcher;
}
