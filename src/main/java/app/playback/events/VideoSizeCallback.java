/*
 * Passes its VideoSize to any listener that is a VideoSizeListener; other listeners are skipped
 * without error.
 */
package app.playback.events;

import events.ListenerEvent;
import players.VideoSizeListener;
import video.VideoSize;

public final class VideoSizeCallback implements ListenerEvent {
  public final VideoSize size;

  public VideoSizeCallback(VideoSize size) {
    this.size = size;
  }

  @Override
  public void invoke(Object listener) {
    if (listener instanceof VideoSizeListener) ((VideoSizeListener) listener).onVideoSizeChanged(size);
  }
}
