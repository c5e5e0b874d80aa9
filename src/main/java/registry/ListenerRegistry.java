/*
 * register queues callbacks while fired is false. fire sets the flag, copies and clears the queue
 * under the lock, and then runs each callback outside the lock.
 */
package registry;

import registry.callbacks.RegistrationCallback;

import java.util.ArrayList;
import java.util.List;

/** Keeps callbacks until its event fires; later registrations fire at once. */
public class ListenerRegistry {
    private final List callbacks = new ArrayList();
    private boolean fired;

    public void register(RegistrationCallback callback) {
        synchronized (this) {
            if (!fired) {
                callbacks.add(callback);
                return;
            }
        }
        // Runs outside the lock, so a slow callback does not block other threads that are
        // registering.
        callback.onFired();
    }

    public void fire() {
        List pending;
        synchronized (this) {
            fired = true;
            // Copying and then clearing means a second call to fire runs nothing, so each queued
            // callback runs at most once.
            pending = new ArrayList(callbacks);
            callbacks.clear();
        }
        for (Object callback : pending) ((RegistrationCallback) callback).onFired();
    }
}
