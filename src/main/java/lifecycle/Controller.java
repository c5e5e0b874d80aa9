package lifecycle;

import flows.StateHolder;

/** Controls one run: restart stops it, then starts it again. */
public class Controller {
    public final StateHolder stateHolder = new StateHolder(null);
    public int restarts;

    public static Object restart(Controller c, boolean force, continuations.Resumable k) {
        c.restarts++;
        return base.Done.INSTANCE;
    }
}
