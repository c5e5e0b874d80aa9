/*
 * Shared ValueEncoder whose encode never completes normally: it throws whatever Failures.create
 * builds from state. Loading the class passes HandlerEntry 1 and 2 through a_2.r and then a_2.x.
 */
package app.interop;

import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;

import encoding.ValueEncoder;
import errors.Failures;

public final class ThrowingHandlerBrief implements ValueEncoder {
    public static final ThrowingHandlerBrief INSTANCE = new ThrowingHandlerBrief();

    static {
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(1, ParamMode.DEFAULT)));
        a_2.x(a_2.r(WebViewHandlerKey.class, new HandlerEntry(2, ParamMode.DEFAULT)));
    }

    @Override
    public final void encode(final Object state, final Object methodCall) {
        throw Failures.create(state);
    }

}
