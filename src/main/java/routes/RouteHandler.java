/*
 * An ObjectHandler subtype that adds no methods of its own.
 */
package routes;

public interface RouteHandler extends handlers.ObjectHandler {
}
