/*
 * Creates timestamped requests and passes each event to every registered listener in list order.
 */
package dispatch;

import android.os.SystemClock;
import events.ListenerEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import listeners.Target;

// Stamps player events and hands them to every registered DispatchListener.
public class Dispatcher {
  public final DispatchConfig config = new DispatchConfig();
  public final List<DispatchListener> listeners = new CopyOnWriteArrayList<>();

  public Request createRequest(Target target) {
    // elapsedRealtime counts milliseconds since boot, including deep sleep, so the stamps are
    // unaffected by wall-clock changes.
    return new Request(SystemClock.elapsedRealtime(), target);
  }

  public void dispatch(Request request, int eventFlag, ListenerEvent event) {
    // CopyOnWriteArrayList iterates over a snapshot, so a listener added or removed during
    // dispatch takes effect from the next event.
    for (DispatchListener l : listeners) event.invoke(l);
  }
}
