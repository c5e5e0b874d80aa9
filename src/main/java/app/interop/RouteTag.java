/*
 * An empty marker interface; implementing it also makes a type a WebViewHandlerKey.
 */
package app.interop;

public interface RouteTag extends WebViewHandlerKey {
}
