/*
 * Runs DispatchTask, which takes a target, an argument and an integer kind and performs one
 * action, and checks its effect on the target, on Robolectric shadows or on log. The ILogger
 * writes "LEVEL message" into log and is also installed in options, so warnings from every path
 * land there in order and assertions index into it by position. Work posted to the main looper
 * only runs on idle or idleFor, so tests idle before reading results. Static state such as
 * NativeScope and the shadow dialogs is read directly.
 */
package io.sentry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.graphics.*;
import android.hardware.camera2.*;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.widget.TextView;
import camera.*;
import cameras.*;
import dispatch.*;
import events.*;
import events.EventListener;
import io.sentry.android.core.*;
import io.sentry.android.core.anr.*;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.replay.*;
import io.sentry.android.replay.capture.f_2;
import io.sentry.android.replay.util.*;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.*;
import org.apache.tika.pipes.pipesiterator.TotalCountResult.STATUS;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import players.PlayerHost;
import presence.*;
import results.CameraCallback;
import session.*;
import video.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  final List<String> log = new ArrayList<>();
  final SentryAndroidOptions options = new SentryAndroidOptions();
  /**
   * Throwables are dropped, keeping only level and message; q formats its arguments first, and g
   * delegates to q.
   */
  final ILogger logger = new ILogger() {
    public void j(SentryLevel l, String m, Throwable t) { log.add(l + " " + m); }
    public void q(SentryLevel l, String m, Object... a) { log.add(l + " " + String.format(m, a)); }
    public void g(SentryLevel l, Throwable t, String m, Object... a) { q(l, m, a); }
  };
  { options.setLogger(logger); }

  final Application app = RuntimeEnvironment.getApplication();

  /**
   * Runs the task on the calling thread; only the choreographer check uses another thread.
   */
  static void run(Object target, Object argument, int kind) { new DispatchTask(target, argument, kind).run(); }

  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  static Activity activity() { return Robolectric.buildActivity(Activity.class).setup().get(); }

  @Test
  public void flushAndSpanDeadline() {
    List<Object> sent = new ArrayList<>();
    var scopes = new Scopes(sent::add);
    scopes.queue.addAll(List.of("e1", "e2"));
    run(scopes, options, 0);
    // Kind 0 sends every queued item through the consumer in queue order.
    assertEquals(List.of("e1", "e2"), sent);

    Span ttfd = new Span("full"), ttid = new Span("initial");
    ttid.finish(SpanStatus.OK, new SentryDate(5));
    // ttid already ended at 5, so after 100 ms ttfd finishes as DEADLINE_EXCEEDED with " -
    // Deadline Exceeded" added to its description and ttid's end time 5.
    new ActivityLifecycleIntegration().schedule(ttfd, ttid, 100);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    assertEquals(SpanStatus.DEADLINE_EXCEEDED, ttfd.status);
    assertEquals("full - Deadline Exceeded", ttfd.description);
    assertEquals(5, ttfd.end.nanoTimestamp());
  }

  @Test
  public void appStateObserver() {
    var state = new H_2();
    run(state, logger, 2);
    // Without an application kind 2 logs this error instead of throwing.
    assertEquals(List.of("ERROR AppState failed to get Lifecycle and could not install lifecycle observer."), log);
    state.a = app;
    run(state, logger, 2);
    var c = Robolectric.buildActivity(Activity.class).setup();
    // Once installed, d reads FALSE while the activity is resumed and TRUE after pause and stop.
    assertEquals(Boolean.FALSE, state.d);
    c.pause().stop();
    assertEquals(Boolean.TRUE, state.d);
  }

  @Test
  public void shakeFeedbackDialog() {
    var fsi = new FeedbackShakeIntegration(app);
    run(fsi, options, 3);
    fsi.b.c(); // no accelerometer here: it warns through the options' logger
    assertEquals(List.of("WARNING No accelerometer, shake detection is off."), log);

    Activity activity = activity();
    run(fsi, activity, 4);
    assertNull(ShadowDialog.getLatestDialog()); // not enabled yet
    fsi.register(options);
    // After register(options) the same call shows a z0_2 dialog, and a reports it for this
    // activity.
    run(fsi, activity, 4);
    Dialog shown = ShadowDialog.getLatestDialog();
    assertTrue(shown instanceof z0_2 && shown.isShowing() && fsi.a(activity));
    // A second shake while the dialog shows opens no new one.
    run(fsi, activity, 4);
    assertSame(shown, ShadowDialog.getLatestDialog());
    shown.dismiss();

    var pending = new z0_2(activity, null, null);
    activity.finish();
    // A finished activity gets no dialog from kind 4 or kind 5; kind 5 shows the pending dialog on
    // a live activity.
    run(fsi, activity, 4);
    run(pending, activity, 5);
    assertSame(shown, ShadowDialog.getLatestDialog());
    run(pending, activity(), 5);
    assertTrue(pending.isShowing());

    // Showing fails on NoWindow; the error is entry 1, after the accelerometer warning.
    run(fsi, Robolectric.buildActivity(NoWindow.class).setup().get(), 4);
    assertEquals("ERROR Failed to show feedback dialog on shake.", log.get(1));
  }

  public static class NoWindow extends Activity {
    @Override public Object getSystemService(String name) {
      if (name.equals(WINDOW_SERVICE) && isTaskRoot()) throw new IllegalStateException();
      return super.getSystemService(name);
    }
  }

  @Test
  public void anrManagerAndChoreographer() throws Exception {
    var anr = new AnrProfilingIntegration();
    anr.i = logger;
    var manager = new d_2(File.createTempFile("anr", ""));
    // After kind 6 with the manager and then with null, the manager's file is closed.
    run(anr, manager, 6);
    run(anr, null, 6);
    assertFalse(manager.file.getFD().valid());
    // A close that throws IOException yields one warning rather than an exception.
    new DispatchTask(anr, new d_2(File.createTempFile("anr", "")) {
      @Override public void close() throws IOException { throw new IOException(); }
    }, 6).run();
    assertEquals(List.of("WARNING Failed to close AnrProfileManager"), log);

    var collector = new SentryFrameMetricsCollector(logger);
    // Setup finishes on the main looper, so k is only set after idle.
    idle();
    assertNotNull(collector.k);
    assertEquals("mLastFrameTimeNanos", collector.l.getName());
    var offLooper = new SentryFrameMetricsCollector(logger);
    // On a thread without a looper k stays null but the reflected field l is still found and an
    // error is logged, at entry 1 after the close warning.
    var t = new Thread(new DispatchTask(offLooper, logger, 7));
    t.start();
    t.join();
    assertNull(offLooper.k);
    assertNotNull(offLooper.l);
    assertTrue(log.get(1).startsWith("ERROR Error retrieving Choreographer instance."));
  }

  @Test
  public void nativeScope() throws Exception {
    // NativeScope is static and survives between tests, so it is cleared first.
    NativeScope.reset();
    var observer = new io.sentry.android.ndk.d_2(options);
    var trace = new w1_2(new SentryId(), new SpanId());
    observer.setTrace(trace);
    var crumb = new Breadcrumb("tap");
    crumb.setLevel(SentryLevel.WARNING);
    crumb.getData().put("k", 1);
    observer.addBreadcrumb(crumb);
    observer.addBreadcrumb(new Breadcrumb("plain"));
    var user = new User();
    user.setId("7");
    observer.setUser(user);
    // Observer calls reach NativeScope through its executor, so the test waits on a task submitted
    // after them.
    observer.executor.submit(() -> {}).get();
    assertArrayEquals(new String[] {trace.a.toString(), trace.b.a()}, NativeScope.trace);
    String[] row = NativeScope.breadcrumbs.get(0);
    // Columns 0, 1 and 5 hold the lower-case level, the message and the data as JSON; a crumb
    // without level or data leaves 0 and 5 null.
    assertEquals(List.of("warning", "tap", "{\"k\":1}"), List.of(row[0], row[1], row[5]));
    String[] plain = NativeScope.breadcrumbs.get(1);
    assertEquals(Arrays.asList(null, null), Arrays.asList(plain[0], plain[5]));
    assertEquals("7", NativeScope.user[0]);

    // With a throwing serializer kind 9 still adds the breadcrumb, with null data and one error.
    options.setSerializer(m -> { throw new IOException(); });
    run(observer, crumb, 9);
    assertNull(NativeScope.breadcrumbs.get(2)[5]);
    assertEquals(List.of("ERROR Breadcrumb data is not serializable."), log);
    run(observer, null, 10);
    assertNull(NativeScope.user);
  }

  @Test
  public void replay() throws Exception {
    var ri = new ReplayIntegration();
    boolean[] closed = {false};
    ri.recorder = () -> closed[0] = true;
    var latch = new CountDownLatch(1);
    run(ri, latch, 11);
    // Kind 11 closes and drops the recorder, marks the integration closed and counts down the
    // latch.
    assertTrue(closed[0] && ri.closed && ri.recorder == null && latch.getCount() == 0);

    File cache = Files.createTempDirectory("replay").toFile();
    var strategy = new f_2();
    // Kind 12 stores the date as segmentTimestamp; stop with a direct executor then resets
    // segmentId to -1 and deletes dir with its segments.
    run(strategy, new Date(0), 12);
    strategy.dir = new File(cache, "replay_old");
    new File(strategy.dir, "segments").mkdirs();
    strategy.stop(Runnable::run);
    assertEquals(new Date(0), strategy.segmentTimestamp);
    assertEquals(-1, strategy.segmentId);
    assertFalse(strategy.dir.exists());

    new File(cache, "replay_a").mkdir();
    // Kind 14 deletes replay folders other than the current id b; with no cache folder it logs a
    // failure naming the task.
    run(new m_2(cache, "b"), options, 14);
    assertFalse(new File(cache, "replay_a").exists());
    run(new m_2(null, "b"), options, 14);
    assertEquals(List.of("ERROR Failed to execute task ReplayIntegration.finalize_previous_replay"), log);

    var x = new ReplayExecutorService(Runnable::run, options);
    x.execute(new g_2("encode", () -> { throw new IllegalStateException(); }));
    x.execute(() -> { throw new IllegalStateException(); });
    // Task failures are logged, not thrown; a g_2 supplies its name, a plain Runnable leaves it
    // empty.
    assertEquals(List.of("ERROR Failed to execute task encode", "ERROR Failed to execute task "), log.subList(1, 3));

    List<Integer> flutter = new ArrayList<>();
    var config = new ScreenshotRecorderConfig(320, 640, 2);
    new io.sentry.flutter.c_2((w, h, f) -> flutter.addAll(List.of(w, h, f))).onConfigurationChanged(config);
    new io.sentry.flutter.c_2((w, h, f) -> { throw new IllegalStateException(); }).onConfigurationChanged(config);
    // The Flutter callback runs on the main looper; the throwing one logs to the Android log under
    // tag Sentry, not through options.
    idle();
    assertEquals(List.of(320, 640, 2), flutter);
    assertEquals("Failed to propagate configuration change to Flutter", ShadowLog.getLogsForTag("Sentry").get(0).msg);
  }

  @Test
  public void playerEvents() {
    List<Object> got = new ArrayList<>();
    run((common.EventConsumer) got::add, "msg", 17);
    run((listeners.StateListener) got::add, new changes.StateChange(3), 18);
    var host = new PlayerHost();
    host.videoSizeListener = got::add;
    var size = new VideoSize(640, 480, 1f);
    new callbacks.CallbackHolder(host, Runnable::run).onVideoSizeChanged(size);
    assertEquals(List.of("msg", new changes.StateChange(3), size), got);

    host.handler = new ListenerSet(Looper.getMainLooper());
    host.handler.listeners.add((players.VideoSizeListener) got::add);
    host.dispatcher = new Dispatcher();
    Request[] disabled = {null};
    host.dispatcher.listeners.add(new DispatchListener() {
      @Override public void onVideoDisabled(Request r, EventListener c) { disabled[0] = r; got.add(c); }
    });
    host.dispatcher.config.value = new listeners.Target("p1");
    var holder = new holders.PlayerHolder(new EventRelay(host), new Handler(Looper.getMainLooper()));
    holder.videoSizeChanged(new VideoSize(1, 2, 1f));
    var counters = new EventListener();
    holder.disabled(counters);
    // Posted work runs here; entries 3 and 4 show counters arriving before the size, though
    // videoSizeChanged was called first.
    idle();
    assertEquals(List.of(counters, new VideoSize(1, 2, 1f)), got.subList(3, 5));
    assertEquals(new listeners.Target("p1"), disabled[0].target());
  }

  @Test
  public void processFontAndCount() throws Exception {
    java.lang.Process cat = new ProcessBuilder("cat").start();
    // Kind 22 copies the stream in and closes the process input; readAllBytes only returns once
    // cat sees that close.
    run(cat, new ByteArrayInputStream("abc".getBytes()), 22);
    assertEquals("abc", new String(cat.getInputStream().readAllBytes()));

    var processor = new AsyncProcessor();
    List<Object> reported = new ArrayList<>();
    processor.reporter = r -> reported.add(r.getStatus());
    Iterator<STATUS> states = List.of(STATUS.NOT_COMPLETED, STATUS.COMPLETED).iterator();
    new DispatchTask(processor, new TotalCounter() {
      public void startTotalCount() { reported.add(null); }
      public TotalCountResult getTotalCount() { return new TotalCountResult(3, states.next()); }
    }, 23).run();
    // startTotalCount runs once and the reporter sees only COMPLETED, so the NOT_COMPLETED answer
    // is passed over.
    assertEquals(Arrays.asList(null, STATUS.COMPLETED), reported);

    var view = new TextView(app);
    run(new fonts.TypefaceHolder(view), Typeface.MONOSPACE, 24);
    assertSame(Typeface.MONOSPACE, view.getTypeface());
  }

  @Test
  public void cameraSession() throws Exception {
    var set = new compat.FilterSet(Runnable::run);
    KeyFilter<Integer> locked = new KeyFilter<>(CaptureResult.CONTROL_AE_STATE, 2);
    KeyFilter<Integer> other = new KeyFilter<>(CaptureResult.CONTROL_AE_STATE, 3);
    set.add(locked);
    set.add(other);
    TotalCaptureResult result = Shadow.newInstanceOf(TotalCaptureResult.class);
    // The shadow needs a native metadata object in mResults before values can be set.
    ReflectionHelpers.setField(CaptureResult.class, result, "mResults",
        ReflectionHelpers.callConstructor(Class.forName("android.hardware.camera2.impl.CameraMetadataNative")));
    ((ShadowCaptureResult) Shadow.extract(result)).set(CaptureResult.CONTROL_AE_STATE, 2);
    set.onCaptureCompleted(null, null, result);
    // A capture with AE state 2 removes the filter waiting for 2 and keeps the one for 3.
    assertEquals(Set.of(other), set.filters);

    var tracker = new UseCaseTracker(Runnable::run);
    for (String id : "abc".split("")) {
      var s = new UseCaseState();
      s.active = true;
      s.retained = !id.equals("b");
      tracker.state.useCases.put(id, s);
    }
    tracker.onUseCaseInactive("b");
    tracker.onUseCaseInactive("a");
    tracker.onUseCaseInactive("zz");
    // b, active and not retained, is dropped; retained a stays but leaves sessionUseCases; unknown
    // zz changes nothing.
    assertEquals(List.of("a", "c"), new ArrayList<>(tracker.state.useCases.keySet()));
    assertEquals(List.of("c"), tracker.sessionUseCases);

    SessionErrorType[] type = {null};
    run((SessionHandler) (e, t) -> type[0] = t, new SessionError("s"), 27);
    assertEquals(SessionErrorType.SESSION_ERROR_SURFACE_NEEDS_RESET, type[0]);

    var texture = new SurfaceTexture(0);
    var surface = new Surface(texture);
    // Kind 28 releases the surface, and kind 27 above reports a session error as
    // SESSION_ERROR_SURFACE_NEEDS_RESET.
    run(surface, texture, 28);
    assertFalse(surface.isValid());
  }

  @Test
  public void cameraList() {
    var manager = app.getSystemService(CameraManager.class);
    for (String id : new String[] {"0", "1"}) shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics());
    List<Object> got = new ArrayList<>();
    var callback = new CameraCallback() {
      public void onSuccess(List<CameraEntry> entries) { got.add(entries); }
      public void onError(CameraError error) { got.add(error); }
    };
    var presence = new CameraPresence(new CameraRepository(manager), Runnable::run);
    presence.observers.put(callback, Runnable::run);
    presence.fetch(callback);
    List<CameraEntry> expected = List.of(new CameraEntry(List.of("0"), null), new CameraEntry(List.of("1"), null));
    // The list arrives twice, once from fetch and once through the registered observer.
    assertEquals(List.of(expected, expected), got);
    assertTrue(ShadowLog.getLogsForTag("Camera2PresenceSrc").get(0).msg.endsWith(expected.get(0) + ", " + expected.get(1)));

    presence.repository = new CameraRepository(manager) {
      @Override public String[] listIds() throws CameraException { throw new CameraException(new IllegalStateException()); }
    };
    run(presence, callback, 99);
    // With listIds failing, kind 99 gives the same CameraError object to both paths and leaves
    // entries null.
    assertTrue(got.get(2) instanceof CameraError && got.get(3) == got.get(2));
    assertNull(presence.entries);
  }
}
