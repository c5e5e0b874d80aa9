package app.interop;

/**
 * Handler whose class initialization registers seven entries, numbered 1 through 7, under
 * WebViewHandlerKey, each with ParamMode.DEFAULT.
 */
public final class WebViewHandlerRegistryMedium implements handlers.Handler {
    public static final WebViewHandlerRegistryMedium INSTANCE = new WebViewHandlerRegistryMedium();

    static {
        // INSTANCE is assigned before this block because static initializers run in textual order.
        // Entries are registered once, ascending.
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
    }

    /**
     * Always throws the error built from value. Context is ignored.
     */
    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
