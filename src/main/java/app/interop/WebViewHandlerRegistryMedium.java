/*
 * Handler whose class initialization registers seven entries, ids 1 through 7, under
 * WebViewHandlerKey.class. Each id is built as a HandlerEntry with ParamMode.DEFAULT, paired with
 * the key class by r and passed to x in ascending order. Its handle method always ends by
 * throwing.
 */
package app.interop;

public final class WebViewHandlerRegistryMedium implements handlers.Handler {
    /**
     * Assigned before the static block runs, since static initializers execute in textual order.
     */
    public static final WebViewHandlerRegistryMedium INSTANCE = new WebViewHandlerRegistryMedium();

    static {
        // If any registration throws, class initialization fails with ExceptionInInitializerError,
        // and later uses of the class get NoClassDefFoundError.
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(1, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(2, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(3, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(4, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(5, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(6, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(7, ParamMode.DEFAULT)));
    }

    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
