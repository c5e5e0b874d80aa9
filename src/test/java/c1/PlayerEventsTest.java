/*
 * Checks that event objects and the integer-keyed MultiCallback deliver the right listener calls
 * or field updates to the target they are given. Most tests hand the proxy r to invoke and compare
 * calls, an ordered list of method names with their printed arguments, against the expected
 * sequence. The rest read back fields written on d1.h_2, tracer and scope objects, or use
 * Robolectric shadows for toasts, dialogs and content providers. JUnit builds a new instance per
 * test method, so calls starts empty in each test, and the anonymous listener in
 * playerAndValueEventsReachListener writes into the same list as r.
 */
package c1;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.util.*;
import android.widget.*;
import com.google.firebase.messaging.C_2;
import com.google.firebase.messaging.E_2;
import io.flutter.view.TextureRegistry;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.gestures.h_2;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    // A player listener that records each call as "method[args]".
    final List<String> calls = new ArrayList<>();
    /**
     * The handler records the name plus Arrays.toString of the arguments, which prints "null" for
     * a call with no arguments, and always returns null; that only suits methods returning void or
     * an object type, since a primitive return would fail on unboxing.
     */
    final V0.L_2 r = (V0.L_2) Proxy.newProxyInstance(V0.L_2.class.getClassLoader(), new Class<?>[]{V0.L_2.class},
            (p, m, a) -> calls.add(m.getName() + Arrays.toString(a)) ? null : null);

    @Test
    public void stateEventsCallTheirListenerMethods() {
        // Each value can be found in the expected output: state 3 in onPlaybackStateChanged[3],
        // reason 2 in onPlayWhenReadyChanged[true, 2], suppression 0, and the error printing as
        // V0.H_2: boom through its toString.
        PlayerSnapshot info = new PlayerSnapshot(true, true, 3, 2, 0, "speed", new V0.H_2("boom"), new PlayerSnapshot.TrackSelection("tracks"));
        // Ten kinds yield eleven calls, so at least one kind fires two methods; running kinds in
        // ascending order makes the list also fix which methods each kind calls.
        for (int kind = 0; kind <= 9; kind++) new PlayerSnapshotEvent(info, kind).invoke(r);
        assertEquals(Arrays.asList("onLoadingChanged[true]", "onIsLoadingChanged[true]",
                "onPlayerStateChanged[true, 3]", "onPlaybackStateChanged[3]", "onPlayWhenReadyChanged[true, 2]",
                "onPlaybackSuppressionReasonChanged[0]", "onIsPlayingChanged[true]",
                "onPlaybackParametersChanged[speed]", "onPlayerErrorChanged[V0.H_2: boom]",
                "onPlayerError[V0.H_2: boom]", "onTracksChanged[tracks]"), calls);
    }

    @Test
    public void playerAndValueEventsReachListener() {
        Player player = new Player();
        player.wrappingPlayer = "player";
        player.availableCommands = "commands";
        // The listener compares e.a with flags by identity, so "player true" shows g passes on
        // this very wrapper, together with the player's wrappingPlayer.
        V0.m_2 flags = new V0.m_2(new SparseBooleanArray());
        new PlayerEventsCallback(player).g(new V0.L_2() {
            @Override public void onEvents(Object p, V0.K_2 e) { calls.add(p + " " + (e.a == flags)); }
        }, flags);
        new PlayerEventsCallback(player).invoke(r);
        new SurfaceSizeEvent(3, 4).invoke(r);
        new AudioSessionEvent(42, 0).invoke(r);
        V0.c0_2 size = new V0.c0_2(640, 360);
        new VideoSizeEvent(size).invoke(r);
        new SkipSilenceEvent(true).invoke(r);
        assertEquals(Arrays.asList("player true", "onAvailableCommandsChanged[commands]", "onSurfaceSizeChanged[3, 4]",
                "onAudioSessionIdChanged[42]", "onVideoSizeChanged[" + size + "]", "onSkipSilenceEnabledChanged[true]"), calls);
        // apply_2 ignores its argument here and returns the session id 42.
        assertEquals(42, new AudioSessionEvent(42, 0).apply_2("any"));
    }

    @Test
    public void analyticsEventsSetListenerState() {
        d1.h_2 a = new d1.h_2();
        // Kind 4 leaves a.v false, while kind 1 in the next call sets a.v and stores 1 in a.l.
        new AudioSessionEvent(null, 4, null, null).invoke(a);
        assertFalse(a.v);
        new AudioSessionEvent(null, 1, null, null).invoke(a);
        assertTrue(a.v && a.l == 1);
        V0.n_2 unset = new V0.n_2();
        unset.n = "video/avc";
        a.p = new b1.b_2(new V0.o_2(unset), "session", 1);
        // The event replaces a.p with a new b1.b_2 whose format keeps mime n and takes width 640
        // and height 360, keeps "session", and whose a reads 6 where it was built with 1.
        new VideoSizeEvent(null, new V0.c0_2(640, 360)).invoke(a);
        V0.o_2 f = (V0.o_2) a.p.b;
        assertEquals("video/avc 640x360 session 6", f.n + " " + f.u + "x" + f.v + " " + a.p.c + " " + a.p.a);
        b1.b_2 sized = a.p;
        // The second size event does not replace a.p, so the instance from the first update
        // survives.
        new VideoSizeEvent(null, new V0.c0_2(1, 1)).invoke(a);
        assertSame(sized, a.p);
        // A fresh d1.h_2 has p unset; the test passes only if the event returns without throwing.
        new VideoSizeEvent(null, new V0.c0_2(1, 1)).invoke(new d1.h_2());
    }

    // Answers the uri's last segment as _size; a non-number fails.
    public static class Sizes extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_size"});
            // For a non-numeric segment such as boom, Long.valueOf throws NumberFormatException,
            // which is how the screenshot test makes the size lookup fail.
            c.addRow(new Object[]{Long.valueOf(u.getLastPathSegment())});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deferredCompletesCompleter() throws Exception {
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);
        c0.i_2 completer = new c0.i_2();
        // F attaches the completer and returns this label while the deferred is still incomplete.
        assertEquals("Deferred.asListenableFuture", new MultiCallback(deferred, 0).F(completer));
        deferred.complete("v");
        // get() blocks until a value arrives, so if completing the deferred never reached the
        // completer the test would hang rather than fail.
        assertEquals("v", completer.a.get());
    }

    @Test
    public void screenshotIsKeptOnlyWithinSizeLimit() {
        Robolectric.setupContentProvider(Sizes.class, "shots");
        List<String> log = new ArrayList<>();
        SentryOptions options = new SentryOptions();
        options.setMaxAttachmentSize(100);
        // Each call is logged as method name followed by its first argument, the level, so
        // qWARNING means a q call at WARNING.
        options.setLogger((ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(), new Class<?>[]{ILogger.class},
                (p, m, a) -> log.add(m.getName() + a[0]) ? null : null));
        z0_2 dialog = new z0_2(app, null, null);
        Button button = new Button(app);
        MultiCallback picker = new MultiCallback(new e_2(dialog, options, button), 0);
        // 500 bytes exceeds the 100 byte limit: dialog.i stays null and a toast shows dialog.e.v.
        picker.a(Uri.parse("content://shots/500"));
        assertNull(dialog.i);
        assertEquals(dialog.e.v, ShadowToast.getTextOfLatestToast());
        Uri unknown = Uri.parse("content://shots/boom");
        // Size lookup fails for this uri, so two warnings are logged, through q and then j, yet
        // the uri is still accepted, stored in dialog.i with the button relabelled to dialog.e.u.
        picker.a(unknown);
        assertEquals(Arrays.asList("qWARNING", "jWARNING"), log);
        assertSame(unknown, dialog.i);
        assertEquals(dialog.e.u, button.getText().toString());
    }

    @Test
    public void shakeShowsFeedbackDialogUnlessBlocked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackShakeIntegration shake = new FeedbackShakeIntegration(app);
        shake.c = new SentryAndroidOptions();
        shake.d = true;
        shake.e = new WeakReference<>(activity);
        // H_2.e.d is static and outlives this test, so it is set back to null below; while it is
        // true, b() shows no dialog.
        H_2.e.d = true;
        new MultiCallback(shake, 0).b();
        assertNull(ShadowDialog.getLatestDialog());
        H_2.e.d = null;
        new MultiCallback(shake, 0).b();
        assertTrue(ShadowDialog.getLatestDialog() instanceof z0_2);
    }

    @Test
    public void finishedSpanLetsTracerFinish() {
        r1_2 tracer = new r1_2(new TransactionOptions());
        List<u1> collected = new ArrayList<>();
        // q receives every span passed to c, finished or not, which is why child appears twice.
        tracer.q = collected::add;
        u1 child = new u1();
        tracer.c.add(child);
        // With r.h at 60000 and r.g true, an unfinished child leaves w null; only once child.f is
        // true does c set w, which is cancelled afterwards so it cannot fire later.
        tracer.r.h = 60000L;
        tracer.r.g = true;
        MultiCallback listener = new MultiCallback(tracer, 0);
        listener.c(child);
        assertNull(tracer.w);
        child.f = true;
        listener.c(child);
        assertNotNull(tracer.w);
        assertEquals(Arrays.asList(child, child), collected);
        tracer.w.cancel();
        tracer.r.h = null;
        listener.c(child);
        assertNull(tracer.t);
        // With f.a true, c copies f.b into tracer.s.
        tracer.f.a = true;
        tracer.f.b = "ok";
        listener.c(child);
        assertEquals("ok", tracer.s);
    }

    @Test
    public void codecScoresByMimeType() {
        V0.n_2 b = new V0.n_2();
        b.n = "video/dolby-vision";
        MultiCallback score = new MultiCallback(new V0.o_2(b), 0);
        for (String mime : new String[]{"video/dolby-vision", "video/hevc", "video/avc"}) {
            // Against a dolby-vision format, dolby-vision and hevc score 1 and avc scores 0.
            assertEquals(mime.equals("video/avc") ? 0 : 1, score.d(new h1.n_2(mime, null)));
        }
    }

    @Test
    public void valueCallbacksForward() {
        List<Object> got = new ArrayList<>();
        new MultiCallback((f7.f_2) got::add, 14).e("a");
        new MultiCallback((f7.g_2) got::add, 0).e("b");
        Function1<Object, Unit> f = m -> got.add(m) ? Unit.INSTANCE : null;
        // o passes the exception's message "c" to f; an exception without a message passes its
        // class name instead.
        new MultiCallback(f, 0).o(new Exception("c"));
        new MultiCallback(f, 0).o(new IllegalStateException());
        X0_2 value = new X0_2();
        got.add(new MultiCallback(value, 0).f() == value);
        assertEquals(Arrays.asList("a", "b", "c", "java.lang.IllegalStateException", true), got);
    }

    @Test
    public void surfaceRequestGetsSizedProducerSurface() throws Exception {
        TextureRegistry.TextureProducer producer = new TextureRegistry.TextureProducer();
        D.F0 request = new D.F0(new Size(320, 240));
        // g sizes the producer from the request, 320 by 240, and hands the producer's own surface
        // to the request.
        new MultiCallback(producer, 0).g(request);
        assertEquals(240, producer.height);
        assertSame(producer.getSurface(), request.surface);
        producer.callback.onSurfaceCleanup();
        // The release may happen off this thread, so the loop polls up to 100 times 10 ms before
        // the final check.
        for (int i = 0; i < 100 && request.surface.isValid(); i++) Thread.sleep(10);
        assertFalse(request.surface.isValid());
        assertThrows(NullPointerException.class, () -> new MultiCallback(producer, 0).g(null));
    }

    @Test
    public void mediaEventsReachListeners() {
        Player player = new Player();
        player.mediaMetadata = "meta";
        // Kind 1 reads the player's mediaMetadata; kind 3 passes the list itself, printed as [cue]
        // inside the argument brackets.
        new MultiCallback(new PlayerComponentListener(player), 1).invoke(r);
        new MultiCallback(Arrays.asList("cue"), 3).invoke(r);
        assertEquals(Arrays.asList("onMediaMetadataChanged[meta]", "onCues[[cue]]"), calls);
        d1.h_2 a = new d1.h_2();
        V0.H_2 error = new V0.H_2("e");
        new MultiCallback(error, 9).invoke(a);
        DecoderCounters counters = new DecoderCounters();
        counters.renderedOutputBuffers = 5;
        counters.droppedBuffers = 2;
        // Each kind 4 call adds the counters: a.y becomes 4 from dropped 2 + 2 and a.z 10 from
        // rendered 5 + 5, while kind 9 above stored the error in a.o.
        new MultiCallback(counters, 4).invoke(a);
        new MultiCallback(counters, 4).invoke(a);
        assertEquals(error + " 4 10", a.o + " " + a.y + " " + a.z);
    }

    @Test
    public void taskCompletionReleasesTargets() throws Exception {
        C4.i_2 task = new C4.i_2() {};
        PowerManager.WakeLock lock = app.getSystemService(PowerManager.class).newWakeLock(1, "t");
        lock.acquire();
        // Registers the held lock under id 7 in the static map C_2.a, the id the intent's extra
        // carries.
        C_2.a.put(7, lock);
        new MultiCallback(new Intent().putExtra(C_2.EXTRA, 7), 5).k(task);
        assertFalse(lock.isHeld());
        E_2 bind = new E_2(new Intent());
        new MultiCallback(bind, 6).k(task);
        assertTrue(bind.b.a.isDone());
        ScheduledFuture<?> timer = Executors.newSingleThreadScheduledExecutor().schedule(() -> {}, 1, TimeUnit.HOURS);
        // Kind 7 cancels the future; the one hour delay ensures it has not already run.
        new MultiCallback(timer, 7).k(task);
        assertTrue(timer.isCancelled());
        AtomicBoolean closed = new AtomicBoolean();
        MultiCallback closer = new MultiCallback(new S6.d_2(() -> closed.set(true)), 0);
        // With a null task k throws before the close action runs, so closed stays false until a
        // real task arrives.
        assertThrows(NullPointerException.class, () -> closer.k(null));
        assertFalse(closed.get());
        closer.k(task);
        assertTrue(closed.get());
    }

    @Test
    public void scopeCallbacksUpdateFromScope() {
        Scope scope = new Scope();
        ITransaction mine = new ITransaction() {}, other = new ITransaction() {};
        scope.transaction = mine;
        // Kind 22 clears the transaction only when it is the wrapped one: other leaves mine in
        // place, mine clears it.
        new MultiCallback(other, 22).run(scope);
        assertSame(mine, scope.transaction);
        new MultiCallback(mine, 22).run(scope);
        assertNull(scope.transaction);
        h_2 gestures = new h_2();
        gestures.a = scope.transaction = other;
        // For h_2 under kind 0 the transaction compared is gestures.a, here other.
        new MultiCallback(gestures, 0).run(scope);
        assertNull(scope.transaction);

        AtomicReference<Object> ref = new AtomicReference<>();
        new MultiCallback(ref, 24).run(scope);
        assertSame(scope, ref.get());
        b0_2 tracker = new b0_2();
        AtomicBoolean started = new AtomicBoolean();
        scope.session = new Session(new Date(1234));
        // Kind 25 keeps the session date in milliseconds; after the date changes to 99 the second
        // call still leaves 1234.
        new MultiCallback(tracker, 25).run(scope);
        scope.session.a = new Date(99);
        new MultiCallback(tracker, 25).run(scope);
        assertEquals(1234, tracker.a.get());
        new MultiCallback(started, 26).run(scope);
        assertTrue(started.get());
    }
}
