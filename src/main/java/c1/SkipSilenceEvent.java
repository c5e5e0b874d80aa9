/*
 * Reports a change to the skip-silence flag to player listeners, one invoke per listener.
 */
package c1;

public final class SkipSilenceEvent implements Y0.l_2 {

    public final boolean enabled;

    /**
     * The flag is fixed at construction and sent unchanged to every listener.
     */
    public SkipSilenceEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((V0.L_2) obj).onSkipSilenceEnabledChanged(enabled);
    }
}
