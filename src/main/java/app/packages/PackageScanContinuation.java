/*
 * Resume frame for AppPlugin.scanPackages: it keeps the resumed value and re-enters that method
 * with itself as the continuation.
 */
package app.packages;

import suspending.SuspendFrame;

/**
 * Continuation state for {@code AppPlugin.scanPackages}.
 */
public final class PackageScanContinuation extends SuspendFrame {

    public final AppPlugin host;
    public Object result;
    public int state;

    public PackageScanContinuation(AppPlugin host, SuspendFrame continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * Stores result before re-entry so it is readable there; only the sign bit of state is set.
     */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return AppPlugin.scanPackages(host, this);
    }
}
