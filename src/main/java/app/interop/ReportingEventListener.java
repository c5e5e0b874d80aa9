/*
 * Forwards every event unchanged to its EventReporter, on the thread that calls onEvent. The
 * Context is kept as a final field alongside the reporter.
 */
package app.interop;

import android.content.Context;

import events.Event;

public final class ReportingEventListener implements EventListener {
    public final Context context;
    public final EventReporter reporter;

    public ReportingEventListener(Context context, EventReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public void onEvent(Event event) {
        reporter.report(event);
    }
}
