/*
 * Receives the new VideoSize whenever a player reports that its video size has changed.
 */
package players;

import video.VideoSize;

public interface VideoSizeListener {
  void onVideoSizeChanged(VideoSize size);
}
