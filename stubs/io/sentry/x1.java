// Stand-in for the error SDK's span-finished listener.
package io.sentry;

public interface x1 {
    void c(u1 span);
}
