/*
 * Unchecked exception for a response, keeping that response for the catcher.
 */
package http;

public class HttpStatusException extends RuntimeException {
    public final ApiResponse response;

    public HttpStatusException(ApiResponse response) {
        // The message comes from the status line: code 404 with message "Not Found" gives "HTTP
        // 404 Not Found".
        super("HTTP " + response.raw.code + " " + response.raw.message);
        this.response = response;
    }
}
