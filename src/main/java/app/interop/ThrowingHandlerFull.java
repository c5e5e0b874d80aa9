package app.interop;

import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;

import encoding.ValueEncoder;
import errors.Failures;

/**
 * Every encode call throws. INSTANCE is created before the registrations below, since static
 * initializers run in text order.
 */
public final class ThrowingHandlerFull implements ValueEncoder {
    public static final ThrowingHandlerFull INSTANCE = new ThrowingHandlerFull();

    static {
        // Nine registrations, numbered 1 through 9, all with the same key class and DEFAULT mode.
        final Class<WebViewHandlerKey> key1 = WebViewHandlerKey.class;
        final HandlerEntry entry1 = new HandlerEntry(1, ParamMode.DEFAULT);
        a_2.x(a_2.r(key1, entry1));

        final Class<WebViewHandlerKey> key2 = WebViewHandlerKey.class;
        final HandlerEntry entry2 = new HandlerEntry(2, ParamMode.DEFAULT);
        a_2.x(a_2.r(key2, entry2));

        final Class<WebViewHandlerKey> key3 = WebViewHandlerKey.class;
        final HandlerEntry entry3 = new HandlerEntry(3, ParamMode.DEFAULT);
        a_2.x(a_2.r(key3, entry3));

        final Class<WebViewHandlerKey> key4 = WebViewHandlerKey.class;
        final HandlerEntry entry4 = new HandlerEntry(4, ParamMode.DEFAULT);
        a_2.x(a_2.r(key4, entry4));

        final Class<WebViewHandlerKey> key5 = WebViewHandlerKey.class;
        final HandlerEntry entry5 = new HandlerEntry(5, ParamMode.DEFAULT);
        a_2.x(a_2.r(key5, entry5));

        final Class<WebViewHandlerKey> key6 = WebViewHandlerKey.class;
        final HandlerEntry entry6 = new HandlerEntry(6, ParamMode.DEFAULT);
        a_2.x(a_2.r(key6, entry6));

        final Class<WebViewHandlerKey> key7 = WebViewHandlerKey.class;
        final HandlerEntry entry7 = new HandlerEntry(7, ParamMode.DEFAULT);
        a_2.x(a_2.r(key7, entry7));

        final Class<WebViewHandlerKey> key8 = WebViewHandlerKey.class;
        final HandlerEntry entry8 = new HandlerEntry(8, ParamMode.DEFAULT);
        a_2.x(a_2.r(key8, entry8));

        final Class<WebViewHandlerKey> key9 = WebViewHandlerKey.class;
        final HandlerEntry entry9 = new HandlerEntry(9, ParamMode.DEFAULT);
        a_2.x(a_2.r(key9, entry9));
    }

    @Override
    public final void encode(final Object state, final Object methodCall) {
        throw Failures.create(state);
    }

}
