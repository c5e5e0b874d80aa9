/*
 * Keeps camera use case state and recomputes which ids the session should run.
 */
package camera;

import android.util.Log;
import io.sentry.DispatchTask;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// The camera's use cases; the session runs with those that are both active and attached.
public class UseCaseTracker {
  public final UseCaseRegistry state = new UseCaseRegistry();
  public final Executor executor;
  /**
   * Volatile and replaced whole, so readers see either the old list or the new one, never one
   * being filled.
   */
  public volatile List<String> sessionUseCases = new ArrayList<>();

  public UseCaseTracker(Executor executor) {
    this.executor = executor;
  }

  public void onUseCaseInactive(String id) {
    executor.execute(new DispatchTask(this, id, 26));
  }

  public void log(String message, Throwable error) {
    Log.d("UseCaseTracker", "{" + this + "} " + message, error);
  }

  public void refresh() {
    List<String> live = new ArrayList<>();
    // Iteration follows the registry's insertion order, so live keeps the order in which use cases
    // were added.
    state.useCases.forEach((id, useCase) -> { if (useCase.active && useCase.retained) live.add(id); });
    sessionUseCases = live;
  }
}
