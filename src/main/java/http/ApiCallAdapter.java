/*
 * Adapts an HttpCall into another return form; getType reports the type it serves.
 */
package http;

import java.lang.reflect.Type;

public interface ApiCallAdapter {
    Object createCallbackAdapter(HttpCall call);

    Type getType();
}
