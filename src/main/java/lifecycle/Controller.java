package lifecycle;

import flows.StateHolder;

/** Controls one run: restart stops it, then starts it again. */
public class Controller {
    public final StateHolder stateHolder = new StateHolder(null);
    public Runnable stopAction;
    public Runnable startAction;
    public int restarts;

    public static Object restart(Controller c, boolean force, continuations.Resumable k) {
        if (c.stopAction != null) {
            c.stopAction.run();
        }
        if (c.startAction != null) {
            c.startAction.run();
        }
        c.restarts++;
        return base.Done.INSTANCE;
    }
}
