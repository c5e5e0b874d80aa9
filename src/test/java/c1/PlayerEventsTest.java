package c1;

import static org.junit.Assert.*;

import android.util.SparseBooleanArray;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    // Records each callback as "name args".
    static class Recorder implements V0.L_2 {
        final List<Object> calls = new ArrayList<>();

        void add(Object... call) { calls.add(Arrays.asList(call)); }
        @Override public void onEvents(Object p, V0.K_2 e) { add("events", p, e.a); }
        @Override public void onLoadingChanged(boolean v) { add("loading", v); }
        @Override public void onIsLoadingChanged(boolean v) { add("isLoading", v); }
        @Override public void onPlayerStateChanged(boolean p, int s) { add("playerState", p, s); }
        @Override public void onPlaybackStateChanged(int s) { add("state", s); }
        @Override public void onPlayWhenReadyChanged(boolean p, int r) { add("playWhenReady", p, r); }
        @Override public void onPlaybackSuppressionReasonChanged(int r) { add("suppression", r); }
        @Override public void onIsPlayingChanged(boolean v) { add("playing", v); }
        @Override public void onPlaybackParametersChanged(Object v) { add("parameters", v); }
        @Override public void onPlayerErrorChanged(V0.H_2 e) { add("errorChanged", e); }
        @Override public void onPlayerError(V0.H_2 e) { add("error", e); }
        @Override public void onTracksChanged(Object t) { add("tracks", t); }
        @Override public void onAvailableCommandsChanged(Object c) { add("commands", c); }
        @Override public void onSurfaceSizeChanged(int w, int h) { add("surface", w, h); }
        @Override public void onAudioSessionIdChanged(int id) { add("session", id); }
        @Override public void onVideoSizeChanged(V0.c0_2 s) { add("video", s); }
        @Override public void onSkipSilenceEnabledChanged(boolean v) { add("skipSilence", v); }
    }

    @Test
    public void stateEventsCallTheirListenerMethods() {
        V0.H_2 error = new V0.H_2("boom");
        c0_2 info = new c0_2(true, true, 3, 2, 0, "speed", error, new c0_2.Tracks("tracks"));
        Recorder r = new Recorder();
        for (int kind = 0; kind <= 9; kind++) new t_2(info, kind).invoke(r);
        assertEquals(Arrays.asList(
                Arrays.asList("loading", true), Arrays.asList("isLoading", true),
                Arrays.asList("playerState", true, 3), Arrays.asList("state", 3),
                Arrays.asList("playWhenReady", true, 2), Arrays.asList("suppression", 0),
                Arrays.asList("playing", true), Arrays.asList("parameters", "speed"),
                Arrays.asList("errorChanged", error), Arrays.asList("error", error),
                Arrays.asList("tracks", "tracks")), r.calls);
    }

    @Test
    public void playerAndValueEventsReachListener() {
        D_2 player = new D_2();
        player.K = "commands";
        V0.m_2 flags = new V0.m_2(new SparseBooleanArray());
        V0.c0_2 size = new V0.c0_2(640, 360);
        Recorder r = new Recorder();
        new u_2(player).g(r, flags);
        new u_2(player).invoke(r);
        new v_2(3, 4).invoke(r);
        new w_2(42, 0).invoke(r);
        new y_2(size).invoke(r);
        new z_2(true).invoke(r);
        assertEquals(Arrays.asList(
                Arrays.asList("events", player, flags), Arrays.asList("commands", "commands"),
                Arrays.asList("surface", 3, 4), Arrays.asList("session", 42),
                Arrays.asList("video", size), Arrays.asList("skipSilence", true)), r.calls);
        assertEquals(42, new w_2(42, 0).apply_2("any"));
    }

    @Test
    public void audioSessionAnalyticsSetsReasonAndSeekFlag() {
        d1.h_2 a = new d1.h_2();
        new w_2(null, 1, null, null).invoke(a);
        assertTrue(a.v);
        assertEquals(1, a.l);
        new w_2(null, 4, null, null).invoke(a);
        assertTrue(a.v);
        assertEquals(4, a.l);
        d1.h_2 b = new d1.h_2();
        new w_2(null, 0, null, null).invoke(b);
        assertFalse(b.v);
    }

    @Test
    public void videoSizeFillsUnsetPendingFormat() {
        V0.n_2 unset = new V0.n_2();
        unset.n = "video/avc";
        d1.h_2 a = new d1.h_2();
        a.p = new b1.b_2(new V0.o_2(unset), "session", 1);
        new y_2(null, new V0.c0_2(640, 360)).invoke(a);
        V0.o_2 format = (V0.o_2) a.p.b;
        assertEquals("video/avc", format.n);
        assertEquals(640, format.u);
        assertEquals(360, format.v);
        assertEquals("session", a.p.c);
        assertEquals(6, a.p.a);

        b1.b_2 sized = a.p;
        new y_2(null, new V0.c0_2(1, 1)).invoke(a);
        assertSame(sized, a.p);
        d1.h_2 none = new d1.h_2();
        new y_2(null, new V0.c0_2(1, 1)).invoke(none);
        assertNull(none.p);
    }
}
