/*
 * Delivers a video size either to a player listener or into an analytics listener's pending
 * format, depending on which constructor built it. Kind 0 notifies the listener. Kind 1 patches
 * the format only when its v is -1, and does nothing when p is null.
 */
package c1;

public final class VideoSizeEvent implements Y0.l_2 {

    public final int kind;
    public final V0.c0_2 videoSize;

    public VideoSizeEvent(V0.c0_2 videoSize) {
        kind = 0;
        this.videoSize = videoSize;
    }
    /**
     * event is not kept; this constructor always selects the analytics branch.
     */
    public VideoSizeEvent(d1.a_2 event, V0.c0_2 videoSize) {
        kind = 1;
        this.videoSize = videoSize;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0 -> ((V0.L_2) obj).onVideoSizeChanged(videoSize);
            default -> {
                d1.h_2 analyticsListener = (d1.h_2) obj;

                // Rebuild the pending format with the reported size when its value is unset.
                b1.b_2 formatChange = analyticsListener.p;
                if (formatChange != null) {
                    V0.o_2 oldFormat = (V0.o_2) formatChange.b;
                    // -1 marks the value as unset. If it is set, the pending change is left
                    // untouched.
                    if (oldFormat.v == -1) {
                        V0.n_2 builder = oldFormat.a();
                        // Copies the size's a into t and its b into u.
                        builder.t = videoSize.a;
                        builder.u = videoSize.b;
                        // This code never changes oldFormat; it builds a new one.
                        V0.o_2 newFormat = new V0.o_2(builder);
                        // A new holder replaces p, keeping c and passing 6 along.
                        analyticsListener.p = new b1.b_2(newFormat, (String) formatChange.c, 6);
                    }
                }
            }
        }
    }
}
