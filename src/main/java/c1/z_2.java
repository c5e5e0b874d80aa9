package c1;

public final class z_2 implements Y0.l_2 {

    public final boolean a;

    /**
     * The flag is fixed at construction and sent unchanged to every listener.
     */
    public z_2(boolean enabled) {
        this.a = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((V0.L_2) obj).onSkipSilenceEnabledChanged(a);
    }
}
