/*
 * Adding itself to owners keeps this reference strongly reachable. It must stay reachable to be
 * enqueued on queue once the referent becomes phantom reachable.
 */
package support;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

// Tracks an object; once it is unreachable the cleaner (RunnableTask kind 4) drops it from owners.
public class TrackedReference extends PhantomReference<Object> {
    public final Set owners;
    public final Object resource;

    public TrackedReference(Object referent, ReferenceQueue<Object> queue, Set owners, Object resource) {
        super(referent, queue);
        this.owners = owners;
        this.resource = resource;
        owners.add(this);
    }
}
