/*
 * Queues each video size change on the executor as a DispatchTask that carries this holder and the
 * size.
 */
package callbacks;

import io.sentry.DispatchTask;
import java.util.concurrent.Executor;
import players.VideoSizeListener;
import video.VideoSize;

// Hands the host's video size changes to its listener on the callback executor.
public class CallbackHolder implements VideoSizeListener {
  /**
   * Not final, so it can be reassigned after construction.
   */
  public Object host;
  public final Executor executor;

  public CallbackHolder(Object host, Executor executor) {
    this.host = host;
    this.executor = executor;
  }

  @Override
  public void onVideoSizeChanged(VideoSize size) {
    executor.execute(new DispatchTask(this, size, 19));
  }
}
