/*
 * Request tag that records the reflected service method behind a request.
 */
package http;

import java.lang.reflect.Method;

/** Request tag naming the service method that made the request. */
public class CallInvocation {
    public final Method method;

    public CallInvocation(Method method) {
        this.method = method;
    }
}
