/*
 * Singleton handler whose handle method always throws. Loading the class registers three
 * HandlerEntry values, numbered 1 to 3, against WebViewHandlerKey through a_2.r and a_2.x.
 */
package app.interop;

import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;

import errors.ErrorFactory;
import handlers.ObjectHandler;

public final class ThrowingWebHandler1 implements ObjectHandler {

    public static final ThrowingWebHandler1 INSTANCE = new ThrowingWebHandler1();

    static {
        // Runs once, on first initialization of the class, e.g. the first read of INSTANCE.
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(1, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(2, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(3, ParamMode.DEFAULT)));
    }

    /**
     * Never returns normally; the context argument is unused.
     */
    @Override
    public final void handle(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
