/*
 * Each event method wraps this holder and its payload in a DispatchTask and posts it to the
 * handler. The caller returns at once, before delivery. Events reach the handler's thread in
 * posting order.
 */
package holders;

import android.os.Handler;
import events.EventListener;
import io.sentry.DispatchTask;
import video.VideoSize;

// A renderer's event dispatcher: events are posted to the player's thread.
public class PlayerHolder {
  public Object relay;
  public final Handler handler;

  public PlayerHolder(Object relay, Handler handler) {
    this.relay = relay;
    this.handler = handler;
  }

  public void videoSizeChanged(VideoSize size) {
    handler.post(new DispatchTask(this, size, 20));
  }

  public void disabled(EventListener counters) {
    handler.post(new DispatchTask(this, counters, 21));
  }
}
