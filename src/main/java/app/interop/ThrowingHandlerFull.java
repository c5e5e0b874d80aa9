/*
 * Shared ValueEncoder whose encode never completes normally, throwing whatever Failures.create
 * builds from the state argument. Loading the class passes nine HandlerEntry values, numbered 1
 * through 9, all with ParamMode.DEFAULT, through a_2.r and then a_2.x in ascending order.
 */
package app.interop;

import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;

import encoding.ValueEncoder;
import errors.Failures;

public final class ThrowingHandlerFull implements ValueEncoder {
    public static final ThrowingHandlerFull INSTANCE = new ThrowingHandlerFull();

    static {
        // Each registration wraps a fresh HandlerEntry with a_2.r and hands the result to a_2.x.
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(1, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(2, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(3, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(4, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(5, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(6, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(7, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(8, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(9, ParamMode.DEFAULT)));
    }

    @Override
    public final void encode(final Object state, final Object methodCall) {
        throw Failures.create(state);
    }

}
