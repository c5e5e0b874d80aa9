/*
 * Matches a capture result on one key's value and publishes the match through a future.
 */
package camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

// Waits for a result whose key holds the value, and completes with that result.
public final class KeyFilter<T> implements CaptureFilter {
  public final CaptureResult.Key<T> key;
  public final T value;
  /**
   * complete takes effect only once, so a later match does not replace the first result.
   */
  public final CompletableFuture<TotalCaptureResult> done = new CompletableFuture<>();

  public KeyFilter(CaptureResult.Key<T> key, T value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean matches(TotalCaptureResult result) {
    // Objects.equals lets a null value match a result that lacks the key.
    if (!Objects.equals(result.get(key), value)) return false;
    done.complete(result);
    return true;
  }
}
