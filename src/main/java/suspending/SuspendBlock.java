package suspending;

import continuations.Resumable;

/** A suspend lambda: create binds it to a receiver and a completion. */
public abstract class SuspendBlock extends SuspendFrame {
    public final int arity;

    public SuspendBlock(int arity, Resumable completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Resumable create(Object value, Resumable completion);
}
