/*
 * Wraps the delegate's get in a LazyValue and returns that value on every call.
 */
package suppliers;

import base.LazyValue;

/** Calls the delegate once, on the first get, and keeps its result (null included). */
public class CachingSupplier implements ValueSupplier {
    private final LazyValue<Object> value;

    public CachingSupplier(ValueSupplier delegate) {
        this.value = new LazyValue<>(delegate::get);
    }

    @Override
    public Object get() {
        return value.getValue();
    }
}
