/*
 * Fans each event out to every listener in its list, in the order they were added. The constructor
 * seeds the list with one reporting listener built from the context and reporter.
 */
package app.interop;

import android.content.Context;

import events.Event;

import java.util.ArrayList;

public final class CompositeEventListener implements EventListener {

    public final ArrayList listeners = new ArrayList();

    public CompositeEventListener(Context context, EventReporter reporter) {
        // Throws NullPointerException at once on a null reporter, before any listener is created.
        reporter.getClass();
        listeners.add(new ReportingEventListener(context, reporter));
    }

    @Override
    public final void onEvent(Event event) {
        // If one listener throws, the listeners after it do not see that event.
        for (EventListener listener : (ArrayList<EventListener>) listeners) {
            listener.onEvent(event);
        }
    }
}
