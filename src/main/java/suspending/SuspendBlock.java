/*
 * Passes only the completion up to SuspendFrame, and subclasses implement create.
 */
package suspending;

import continuations.Resumable;

/** A suspend lambda: create binds it to a receiver and a completion. */
public abstract class SuspendBlock extends SuspendFrame {
    public SuspendBlock(int arity, Resumable completion) {
        super(completion);
    }

    public abstract Resumable create(Object value, Resumable completion);
}
