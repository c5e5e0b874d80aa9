/*
 * Handler whose class initialization builds entries 1 to 3 for WebViewHandlerKey, each with
 * ParamMode.DEFAULT, pairs each with the key class through r and passes the result to x. Its
 * handle method never returns normally.
 */
package app.interop;

public final class WebViewHandlerRegistrySmall implements handlers.Handler {
    public static final WebViewHandlerRegistrySmall INSTANCE = new WebViewHandlerRegistrySmall();

    static {
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(1, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(2, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(3, ParamMode.DEFAULT)));
    }

    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
