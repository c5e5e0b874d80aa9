/*
 * Handler whose only work during class initialization is registering fifteen entries, ids 1
 * through 15, under WebViewHandlerKey.class. Each id becomes a HandlerEntry with ParamMode.DEFAULT
 * and is paired with the key class by r. The pair is then passed to x, one call after another in
 * ascending order. The handle method never completes normally: it throws whatever Errors.forValue
 * builds from the incoming value.
 */
package app.interop;

public final class WebViewHandlerRegistryFull implements handlers.Handler {
    /**
     * Static initializers run in textual order, so INSTANCE already exists when the registrations
     * below run.
     */
    public static final WebViewHandlerRegistryFull INSTANCE = new WebViewHandlerRegistryFull();

    static {
        // The JVM runs this block once per class loader under its initialization lock, so
        // concurrent first uses do not repeat the registrations.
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
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(8, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(9, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(10, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(11, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(12, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(13, ParamMode.DEFAULT)));
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(14, ParamMode.DEFAULT)));
        // If any call in this block throws, the remaining ids are skipped and initialization fails
        // with ExceptionInInitializerError. Every later use of the class then gets
        // NoClassDefFoundError.
        com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.x(
            com.pichillilorenzo.flutter_inappwebview_android.webview.a_2.r(WebViewHandlerKey.class, new HandlerEntry(15, ParamMode.DEFAULT)));
    }

    @Override // handlers.Handler
    public final void handle(Object value, Object context) { throw errors.Errors.forValue(value); }
}
