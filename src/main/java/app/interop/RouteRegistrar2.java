/*
 * Loading the class constructs INSTANCE and then passes RouteTag.class with HandlerEntry values 1
 * and 2, both ParamMode.DEFAULT, through a_2.r and a_2.x. handle never returns normally; it throws
 * what ErrorFactory.forValue(obj) builds.
 */
package app.interop;

import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;

import errors.ErrorFactory;
import routes.RouteHandler;

/** Registers two entries for [RouteTag]; handling always throws. */
public final class RouteRegistrar2 implements RouteHandler {

  public static final RouteRegistrar2 INSTANCE = new RouteRegistrar2();

  @Override
  public void handle(Object obj, Object handlerV) {
    throw ErrorFactory.forValue(obj);
  }

  static {
    a_2.x(a_2.r(
      RouteTag.class,
      new HandlerEntry(1, ParamMode.DEFAULT)));
    a_2.x(a_2.r(
      RouteTag.class,
      new HandlerEntry(2, ParamMode.DEFAULT)));
  }

}
