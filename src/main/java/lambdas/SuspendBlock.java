/*
 * Routes the resume entry point invokeSuspend to the abstract runBody, passing the result through
 * unchanged.
 */
package lambdas;

public abstract class SuspendBlock extends suspending.SuspendBlock {
    public SuspendBlock(int arity, continuations.Resumable completion) {
        super(arity, completion);
    }

    public abstract Object runBody(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return runBody(result);
    }
}
