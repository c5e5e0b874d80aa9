/*
 * ReportingEventListener calls report once per event, on the same thread as onEvent, with no
 * buffering.
 */
package app.interop;

import events.Event;

/** The sink that ReportingEventListener hands events to. */
public interface EventReporter {
    void report(Event event);
}
