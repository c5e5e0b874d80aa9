/*
 * Handler whose class initialization registers the single entry 1 with ParamMode.DEFAULT for
 * WebViewHandlerKey through r and x. Its handle method always throws the error built from the
 * value.
 */
package app.interop;

public final class WebViewHandlerRegistryTiny implements handlers.Handler {
    public static final WebViewHandlerRegistryTiny INSTANCE = new WebViewHandlerRegistryTiny();

    static {
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(1, ParamMode.DEFAULT)));
    }

    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
