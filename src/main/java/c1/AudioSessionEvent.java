/*
 * A listener event that reports a session id in one of two ways. Mode 0 passes the id to a V0.L_2;
 * every other mode writes the id into field l of a d1.h_2. apply_2 returns the id boxed.
 */
package c1;

final public class AudioSessionEvent implements Y0.l_2, l5.f_2 {

    public final int mode;
    public final int sessionId;

    /**
     * The arguments come as session id and then mode, the reverse of the field order.
     */
    public AudioSessionEvent(int sessionId, int mode) {
        this.mode = mode;
        this.sessionId = sessionId;
    }
    /**
     * Always sets mode 2, so invoke takes the default branch; event, previous and current are not
     * kept.
     */
    public AudioSessionEvent(d1.a_2 event, int sessionId, V0.M_2 previous, V0.M_2 current) {
        mode = 2;
        this.sessionId = sessionId;
    }

    @Override
    public void invoke(Object obj) {
        // A listener of the wrong type for the mode fails with ClassCastException.
        switch (mode) {
            case 0 -> ((V0.L_2) obj).onAudioSessionIdChanged(sessionId);
            default -> {
                d1.h_2 analyticsListener = (d1.h_2) obj;
                // A value of 1 also sets flag v, which is never cleared here.
                if (sessionId == 1) {
                    analyticsListener.v = true;
                }
                analyticsListener.l = sessionId;
            }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        return Integer.valueOf(sessionId);
    }
}
