/*
 * fetch hands the callback to a DispatchTask that runs on the executor. publish stores the new
 * list first, then posts the outcome to each observer on that observer's own executor.
 */
package presence;

import io.sentry.DispatchTask;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import results.CameraCallback;

// The list of available cameras, refreshed on its executor and published to observers.
public class CameraPresence {
  public Object repository;
  public final Executor executor;
  public volatile List<CameraEntry> entries;
  public final Map<CameraCallback, Executor> observers = new ConcurrentHashMap<>();

  public CameraPresence(cameras.CameraRepository repository, Executor executor) {
    this.repository = repository;
    this.executor = executor;
  }

  public void fetch(CameraCallback callback) {
    executor.execute(new DispatchTask(this, callback, 29));
  }

  public void publish(List<CameraEntry> entries, CameraError error) {
    this.entries = entries;
    observers.forEach((observer, on) -> on.execute(() -> {
      // An error takes precedence over the list: in that case observers get onError and never
      // receive the entries.
      if (error != null) observer.onError(error); else observer.onSuccess(entries);
    }));
  }
}
