/*
 * Holds a StateHolder that starts at null, plus a plain counter that restart raises by one on each
 * call.
 */
package lifecycle;

import flows.StateHolder;

/** Holds one run's state; restart counts the restarts asked for and returns Done. */
public class Controller {
    public final StateHolder stateHolder = new StateHolder(null);
    public int restarts;

    public static Object restart(Controller c, boolean force, continuations.Resumable k) {
        c.restarts++;
        return base.Done.INSTANCE;
    }
}
