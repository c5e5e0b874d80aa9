/*
 * Single-method callback that receives one Event per call.
 */
package app.interop;

import events.Event;

public interface EventListener {
    void onEvent(Event event);
}
