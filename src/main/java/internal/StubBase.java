package internal;

// Base of the binder proxies.
public abstract class StubBase {
}
