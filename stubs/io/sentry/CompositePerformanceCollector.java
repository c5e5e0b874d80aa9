// Stand-in for the error SDK's performance collector: told when a span finishes.
package io.sentry;

public interface CompositePerformanceCollector {
    void b(u1 span);
}
