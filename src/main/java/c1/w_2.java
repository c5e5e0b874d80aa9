package c1;

final public class w_2 implements Y0.l_2, l5.f_2 {

    public final int a;
    public final int b;

    /**
     * Arguments are stored crosswise: sessionId goes into b and mode into a.
     */
    public w_2(int sessionId, int mode) {
        this.a = mode;
        this.b = sessionId;
    }
    /**
     * Always sets mode 2, so invoke takes the default branch; event, previous and current are not
     * kept.
     */
    public w_2(d1.a_2 event, int sessionId, V0.M_2 previous, V0.M_2 current) {
        a = 2;
        this.b = sessionId;
    }

    @Override
    public void invoke(Object obj) {
        switch (a) {
            case 0 -> ((V0.L_2) obj).onAudioSessionIdChanged(b);
            default -> {
                d1.h_2 analyticsListener = (d1.h_2) obj;
                // A value of 1 also sets flag v, which is never cleared here.
                if (b == 1) {
                    analyticsListener.v = true;
                }
                analyticsListener.l = b;
            }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        return Integer.valueOf(b);
    }
}
