/*
 * get is synchronized, so concurrent first calls run the delegate only once.
 */
package suppliers;

import java.io.Serializable;

/** As CachingSupplier, keeping the serializable delegate; the cached value is not serialized. */
public class SerializableCachingSupplier implements ValueSupplier, Serializable {
    private final ValueSupplier delegate;
    /**
     * Transient, so after deserialization it is false again and the next get calls the delegate
     * again.
     */
    private transient boolean initialized;
    private transient Object value;

    public SerializableCachingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (!initialized) {
            value = delegate.get();
            initialized = true;
        }
        return value;
    }
}
