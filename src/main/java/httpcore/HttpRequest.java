/*
 * Holds a request's tag map as given.
 */
package httpcore;

import java.util.Map;

/** An HTTP request; tags maps a tag's class to the tag. */
public class HttpRequest {
    public final Map tags;

    public HttpRequest(Map tags) {
        this.tags = tags;
    }
}
