/*
 * Wraps Kotlin's lazy in its default synchronized mode, so init runs at most once across threads.
 * If init throws, the value stays unset and the next read tries again.
 */
package base;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value computed once, on first read. */
public final class LazyValue<T> implements Lazy<T> {
    public final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> init) {
        this.lazy = LazyKt.lazy(init);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
