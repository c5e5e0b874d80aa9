/*
 * Provider that returns the same instance on every call to get.
 */
package inject;

public class FixedProvider implements ValueProvider {
    public final Object instance;

    public FixedProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        // The same object every time, and null if the provider was built with null.
        return instance;
    }
}
