/*
 * Resume frame for AppPlugin.filterPackages: it keeps the resumed value and re-enters that method
 * with itself as the continuation.
 */
package app.packages;

import suspending.SuspendFrame;

/**
 * Continuation state for {@code AppPlugin.filterPackages}.
 */
public final class PackageFilterContinuation extends SuspendFrame {

    public final AppPlugin host;
    public Object result;
    public int state;

    public PackageFilterContinuation(AppPlugin host, SuspendFrame continuation) {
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
        return AppPlugin.filterPackages(host, this);
    }
}
