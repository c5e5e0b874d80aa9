/*
 * Singleton handler whose handle method always throws. Loading the class registers two
 * HandlerEntry values, numbered 1 and 2, against WebViewHandlerKey.
 */
package app.interop;

import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;

import errors.ErrorFactory;
import handlers.ObjectHandler;

public final class ThrowingWebHandler6 implements ObjectHandler {

    public static final ThrowingWebHandler6 INSTANCE = new ThrowingWebHandler6();

    static {
        // Runs once, when the class is first initialized.
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(1, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(2, ParamMode.DEFAULT)));
    }

    /**
     * Never returns normally; context is ignored.
     */
    @Override
    public final void handle(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
