/*
 * A suspend block whose body runs the host's pending action. invoke makes a fresh copy through
 * create and runs its body with the unit value; create keeps the same host and kind.
 */
package app.packages;

import actions.Action;
import base.Done;
import base.UnitValue;
import continuations.Resumable;
import kotlin.jvm.functions.Function2;
import results.ResultUtil;
import suspending.SuspendBlock;

/** Kind 0: the follow-up of an approved request 1001, which runs the parked action once. */
public final class PluginTask extends SuspendBlock implements Function2 {
    public final AppPlugin host;
    public final int kind;

    public PluginTask(AppPlugin host, Resumable completion, int kind) {
        super(2, completion);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Resumable create(Object value, Resumable completion) {
        return new PluginTask(host, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PluginTask) create(scope, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtil.throwOnFailure(result);
        // The action is cleared before it runs, so it runs at most once and any new action it
        // parks is not wiped.
        Action action = host.pendingAction;
        host.pendingAction = null;
        if (action != null) action.invoke();
        return Done.INSTANCE;
    }
}
