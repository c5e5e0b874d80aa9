/*
 * Loading the class constructs INSTANCE and then passes RouteTag.class with HandlerEntry values 1
 * through 5, each ParamMode.DEFAULT, through a_2.r and a_2.x in ascending order. handle never
 * returns normally.
 */
package app.interop;

import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;

import errors.ErrorFactory;
import routes.RouteHandler;

/** Registers five entries for [RouteTag]; handling always throws. */
public final class RouteRegistrar5 implements RouteHandler {

  public static final RouteRegistrar5 INSTANCE = new RouteRegistrar5();

  @Override
  public void handle(Object obj, Object handlerV) {
    // handlerV is ignored; the error comes from ErrorFactory.forValue applied to obj alone.
    throw ErrorFactory.forValue(obj);
  }

  static {
    a_2.x(a_2.r(
      RouteTag.class,
      new HandlerEntry(1, ParamMode.DEFAULT)));
    a_2.x(a_2.r(
      RouteTag.class,
      new HandlerEntry(2, ParamMode.DEFAULT)));
    a_2.x(a_2.r(
      RouteTag.class,
      new HandlerEntry(3, ParamMode.DEFAULT)));
    a_2.x(a_2.r(
      RouteTag.class,
      new HandlerEntry(4, ParamMode.DEFAULT)));
    a_2.x(a_2.r(
      RouteTag.class,
      new HandlerEntry(5, ParamMode.DEFAULT)));
  }

}
