/*
 * Holds three audio offload flags with one rule: neither secondary flag may be true unless
 * primarySupported is. build checks that rule before creating the immutable info, and
 * closeDeferrableSurfaces closes a list of camera surfaces only when at least one flag is set.
 */
package app.compat;

import audio.OffloadSupportInfo;

import camera.impl.DeferrableSurface;

import logging.CameraLog;

import java.util.ArrayList;

public final class OffloadSupport {
    public boolean primarySupported;
    public boolean secondaryOffloadPreferred;
    public boolean secondaryOffloadSupported;

    public OffloadSupport() {
    }

    /**
     * The argument order differs from the field order: supported comes second and preferred comes
     * third.
     */
    public OffloadSupport(boolean primarySupported, boolean secondaryOffloadSupported, boolean secondaryOffloadPreferred) {
        this.primarySupported = primarySupported;
        this.secondaryOffloadSupported = secondaryOffloadSupported;
        this.secondaryOffloadPreferred = secondaryOffloadPreferred;
    }

    public OffloadSupportInfo build() {
        // For example, flags (false, true, false) throw, while (true, false, false) and (false,
        // false, false) build normally.
        if (!this.primarySupported && (this.secondaryOffloadSupported || this.secondaryOffloadPreferred)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupportInfo(this);
    }

    public boolean isSecondaryOffloadUsable() {
        // True only when primary is supported and at least one secondary flag is set.
        return (this.secondaryOffloadPreferred || this.secondaryOffloadSupported) && this.primarySupported;
    }

    public void closeDeferrableSurfaces(ArrayList arrayList) {
        // Nothing happens when all flags are false or the list is null; otherwise every element
        // must be a DeferrableSurface, and one debug line is logged after they are all closed.
        if ((this.primarySupported || this.secondaryOffloadSupported || this.secondaryOffloadPreferred) && arrayList != null) {
            for (Object object : arrayList) {
                ((DeferrableSurface) object).close();
            }
            CameraLog.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
