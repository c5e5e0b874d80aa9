/*
 * Every method forwards to Kotlin's empty context. As a result get finds nothing and fold returns
 * initial unchanged. The private constructor makes INSTANCE the only object of this type.
 */
package context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

// The empty coroutine context: hands everything on to Kotlin's EmptyCoroutineContext.
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return EmptyCoroutineContext.INSTANCE.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return EmptyCoroutineContext.INSTANCE.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Returns context itself, since adding to an empty context adds nothing.
        return EmptyCoroutineContext.INSTANCE.plus(context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        // The result is Kotlin's own empty context, not INSTANCE, so an identity check against
        // INSTANCE after minusKey fails.
        return EmptyCoroutineContext.INSTANCE.minusKey(key);
    }
}
