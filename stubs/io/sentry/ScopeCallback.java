// Stand-in for the error SDK's scope callback.
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
