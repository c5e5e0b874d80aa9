/*
 * The callback field is volatile, so a value set on one thread is visible to readers on any other
 * thread.
 */
package remote;

import model.CallbackEntry;

/** The remote service's side: holds the callback it reports to. */
public class ServiceHost {
    public volatile CallbackEntry callback;

    public void setCallback(CallbackEntry entry) {
        callback = entry;
    }
}
