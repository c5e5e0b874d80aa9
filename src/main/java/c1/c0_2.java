package c1;

/** Immutable snapshot of the player state that the events read. */
public final class c0_2 {
    /** The current tracks, d. */
    public static final class Tracks {
        public final Object d;

        public Tracks(Object tracks) {
            this.d = tracks;
        }
    }

    public final boolean g;
    public final boolean l;
    public final int e;
    public final int m;
    public final int n;
    public final Object o;
    public final V0.H_2 f;
    public final Tracks i;

    public c0_2(boolean loading, boolean playWhenReady, int state, int playWhenReadyReason, int suppression,
            Object parameters, V0.H_2 error, Tracks tracks) {
        g = loading;
        l = playWhenReady;
        e = state;
        m = playWhenReadyReason;
        n = suppression;
        o = parameters;
        f = error;
        i = tracks;
    }

    /** Playing: ready (state 3), play when ready and not suppressed. */
    public boolean m() {
        return e == 3 && l && n == 0;
    }
}
