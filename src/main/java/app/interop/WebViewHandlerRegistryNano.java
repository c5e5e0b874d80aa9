/*
 * Handler whose class initialization registers entries 3, 4 and 5, not starting from 1, for
 * WebViewHandlerKey, each with ParamMode.DEFAULT, paired by r and passed to x. Its handle method
 * never returns normally.
 */
package app.interop;

public final class WebViewHandlerRegistryNano implements handlers.Handler {
    public static final WebViewHandlerRegistryNano INSTANCE = new WebViewHandlerRegistryNano();

    static {
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(3, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(4, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(5, ParamMode.DEFAULT)));
    }

    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
