/*
 * The factory is bound here and called only through LazyValue, which keeps the value it built.
 */
package components;

import base.LazyValue;
import inject.ValueProvider;

/** Builds its value on the first get() and returns that same value afterwards. */
public final class LazyInstance {
    private final LazyValue<Object> value;

    public LazyInstance(ValueProvider factory) {
        this.value = new LazyValue<>(factory::get);
    }

    public Object get() {
        return value.getValue();
    }
}
