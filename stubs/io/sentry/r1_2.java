// Stand-in for the error SDK's tracer: child spans, the idle finish and the finish itself.
package io.sentry;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public final class r1_2 {
    static final Timer TIMER = new Timer("idle-finish", true);
    public final List<u1> c = new CopyOnWriteArrayList<>();
    public final q1_2 f = new q1_2();
    public final TransactionOptions r;
    public CompositePerformanceCollector q;
    /** Once finished: the status and the finish date. */
    public Object s;
    public Date t;
    /** The pending idle finish, if scheduled. */
    public TimerTask w;

    public r1_2(TransactionOptions options) {
        r = options;
    }

    /** Schedules the finish after the idle timeout, replacing one already scheduled. */
    public synchronized void p() {
        if (w != null) {
            w.cancel();
        }
        w = new TimerTask() {
            @Override
            public void run() {
                v(f.b, null);
            }
        };
        TIMER.schedule(w, r.h);
    }

    public synchronized void v(Object status, Object finishDate) {
        if (t == null) {
            s = status;
            t = finishDate instanceof Date ? (Date) finishDate : new Date();
        }
    }
}
