package components;

import inject.ValueProvider;

/** Builds its value on the first get() and returns that same value afterwards. */
public final class LazyInstance {
    private final ValueProvider factory;
    private volatile Object value;

    public LazyInstance(ValueProvider factory) {
        this.factory = factory;
    }

    public Object get() {
        Object v = value;
        if (v == null) {
            synchronized (this) {
                v = value;
                if (v == null) value = v = factory.get();
            }
        }
        return v;
    }
}
