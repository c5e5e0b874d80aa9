package c1;

/**
 * Sends one player event to a listener, chosen by the event type; values are read from the source
 * when invoke runs, not when this object is built.
 */
final public class t_2 implements Y0.l_2 {

    public final int a;
    public final c0_2 b;

    public t_2(c0_2 source, int eventType) {
        this.a = eventType;
        this.b = source;
    }

    @Override
    public final void invoke(Object obj) {
        switch (a) {
            // Both the older and newer loading callbacks get the same value from g.
            case 0 -> {
                ((V0.L_2) obj).onLoadingChanged(b.g);
                ((V0.L_2) obj).onIsLoadingChanged(b.g);
            }
            case 1 -> ((V0.L_2) obj).onPlayerStateChanged(b.l, b.e);
            case 2 -> ((V0.L_2) obj).onPlaybackStateChanged(b.e);
            case 3 -> ((V0.L_2) obj).onPlayWhenReadyChanged(b.l, b.m);
            case 4 -> ((V0.L_2) obj).onPlaybackSuppressionReasonChanged(b.n);
            case 5 -> ((V0.L_2) obj).onIsPlayingChanged(b.m());
            case 6 -> ((V0.L_2) obj).onPlaybackParametersChanged(b.o);
            case 7 -> ((V0.L_2) obj).onPlayerErrorChanged(b.f);
            case 8 -> ((V0.L_2) obj).onPlayerError(b.f);
            // Any event type outside 0 to 8 reports track changes.
            default -> ((V0.L_2) obj).onTracksChanged(b.i.d);
        }
    }
}
