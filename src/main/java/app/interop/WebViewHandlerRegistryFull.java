package app.interop;

/**
 * Handler whose class initialization registers fifteen entries, numbered 1 through 15, under
 * WebViewHandlerKey, each with ParamMode.DEFAULT.
 */
public final class WebViewHandlerRegistryFull implements handlers.Handler {
    public static final WebViewHandlerRegistryFull INSTANCE = new WebViewHandlerRegistryFull();

    static {
        // Static initializers run in textual order, so INSTANCE above is already assigned when
        // these registrations run. They run once, on first use of the class, in ascending entry
        // order.
        Class<WebViewHandlerKey> handlerKeyClass = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass, new HandlerEntry(1, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass1 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass1, new HandlerEntry(2, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass2 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass2, new HandlerEntry(3, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass3 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass3, new HandlerEntry(4, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass4 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass4, new HandlerEntry(5, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass5 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass5, new HandlerEntry(6, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass6 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass6, new HandlerEntry(7, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass7 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass7, new HandlerEntry(8, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass8 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass8, new HandlerEntry(9, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass9 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass9, new HandlerEntry(10, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass10 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass10, new HandlerEntry(11, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass11 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass11, new HandlerEntry(12, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass12 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass12, new HandlerEntry(13, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass13 = WebViewHandlerKey.class;
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass13, new HandlerEntry(14, ParamMode.DEFAULT)));
        Class<WebViewHandlerKey> handlerKeyClass14 = WebViewHandlerKey.class;
        // Entry 15 is the last one here. Mini registers the same sequence but stops at 14.
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass14, new HandlerEntry(15, ParamMode.DEFAULT)));
    }

    /**
     * Never returns normally: every call throws the error built from value by Errors.forValue, and
     * context is not read. The registrations above take effect from class loading, not from this
     * method.
     */
    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
