/*
 * Each post becomes one handler message on the set's looper, and that message loops over every
 * listener. Events therefore run in posting order, on the looper's thread, after post has
 * returned.
 */
package events;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The player's listeners; events reach them in order on the set's looper.
public final class ListenerSet {
  /**
   * Copy-on-write, so listeners can be added or removed while a delivery runs; that delivery keeps
   * iterating the snapshot it began with.
   */
  public final List<Object> listeners = new CopyOnWriteArrayList<>();
  public final Handler handler;

  public ListenerSet(Looper looper) {
    handler = new Handler(looper);
  }

  public void post(int eventFlag, ListenerEvent event) {
    handler.post(() -> { for (Object l : listeners) event.invoke(l); });
  }
}
