/*
 * A cancellable asynchronous HTTP call that exposes its request.
 */
package http;

import httpcore.HttpRequest;

public interface ApiCall {
    HttpRequest request();

    void enqueue(ApiCallback callback);

    void cancel();
}
