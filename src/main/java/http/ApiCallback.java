/*
 * Completion callbacks for an ApiCall: one for a failure, one for a response.
 */
package http;

public interface ApiCallback {
    void onFailure(ApiCall call, Throwable t);

    void onResponse(ApiCall call, ApiResponse response);
}
