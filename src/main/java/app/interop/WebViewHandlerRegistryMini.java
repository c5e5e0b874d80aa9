package app.interop;

/**
 * Handler whose class initialization registers fourteen entries, numbered 1 through 14, under
 * WebViewHandlerKey, each with ParamMode.DEFAULT.
 */
public final class WebViewHandlerRegistryMini implements handlers.Handler {
    public static final WebViewHandlerRegistryMini INSTANCE = new WebViewHandlerRegistryMini();

    static {
        // INSTANCE is assigned before this block because static initializers run in textual order.
        // The entries are registered once, in ascending order.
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
        // Entry 14 is the last one here, one short of Full's fifteen.
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(handlerKeyClass13, new HandlerEntry(14, ParamMode.DEFAULT)));
    }

    /**
     * Never returns normally: every call throws the error built from value by Errors.forValue, and
     * context is not read.
     */
    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
