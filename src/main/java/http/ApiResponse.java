/*
 * Pairs the raw status line with the converted body; Raw judges success from the code alone.
 */
package http;

/** An HTTP response: the raw status line and the converted body. */
public class ApiResponse {
    public final Raw raw;
    public final Object body;

    public ApiResponse(Raw raw, Object body) {
        this.raw = raw;
        this.body = body;
    }

    public static class Raw {
        public final int code;
        public final String message;

        public Raw(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public boolean isSuccessful() {
            // Half-open 2xx range: 200 and 299 succeed, while 199, 300 and 304 do not.
            return code >= 200 && code < 300;
        }
    }
}
