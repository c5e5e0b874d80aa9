/*
 * Delivers one event to a listener. Only kind 10 acts, calling onVideoDisabled on a
 * DispatchListener with the request and the payload; a payload that is not an EventListener fails
 * the cast. Other kinds and listener types are ignored.
 */
package app.playback.events;

import dispatch.DispatchListener;
import dispatch.Request;
import events.EventListener;
import events.ListenerEvent;

public final class MultiEventCallback implements ListenerEvent {
  public final Request request;
  public final Object payload;
  public final int kind;

  public MultiEventCallback(Request request, Object payload, int kind) {
    this.request = request;
    this.payload = payload;
    this.kind = kind;
  }

  @Override
  public void invoke(Object listener) {
    if (kind == 10 && listener instanceof DispatchListener) {
      ((DispatchListener) listener).onVideoDisabled(request, (EventListener) payload);
    }
  }
}
