// Stand-in for the error SDK's lazy evaluator.
package io.sentry.util;

public interface f_2 {
    Object f();
}
