/*
 * Callback for state changes.
 */
package listeners;

import changes.StateChange;

public interface StateListener {
  void onStateChanged(StateChange change);
}
