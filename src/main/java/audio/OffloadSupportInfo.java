/*
 * Holds three offload flags copied from an OffloadSupport builder at construction. The fields are
 * final, so later changes to the builder do not reach it.
 */
package audio;

import app.compat.OffloadSupport;

/** Audio offload support as built by OffloadSupport. */
public final class OffloadSupportInfo {
    public final boolean primarySupported;
    public final boolean secondaryOffloadSupported;
    public final boolean secondaryOffloadPreferred;

    public OffloadSupportInfo(OffloadSupport builder) {
        primarySupported = builder.primarySupported;
        secondaryOffloadSupported = builder.secondaryOffloadSupported;
        secondaryOffloadPreferred = builder.secondaryOffloadPreferred;
    }
}
