/*
 * Picks an executor object for the given HTTP request.
 */
package components;

import httpcore.HttpRequest;

public interface InstanceCreator {
    Object getExecutor(HttpRequest request);
}
