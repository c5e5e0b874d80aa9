/*
 * Robolectric tests for AdapterWrapper, one class that takes on many roles depending on the
 * delegate and kind given to its constructor. The roles include image reader, HTTP call adapter
 * and callback, cipher factory, listener bridges, cue list, flow collector, content info,
 * edit-text helper, crash-report preparer and swipe dismisser. Call and Cont are minimal fakes:
 * Call captures the enqueued callback so tests answer it by hand, and Cont stores whatever
 * resumeWith receives. Each role is checked through its public methods or the delegate field.
 */
package app.compat;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.EditText;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import camera.core.CameraImage;
import camera.impl.Quirks;
import camera.quirk.DeviceQuirkRegistry;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import crashlytics.*;
import crypto.CryptoEngineFactory;
import http.*;
import inputcontent.*;
import java.util.*;
import java.util.concurrent.ExecutionException;
import kotlin.ResultKt;
import kotlin.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import registry.ListenerRegistry;
import settings.AppSettings;
import tasks.PendingTask;
import text.EditTextWrapper;
import static org.robolectric.RuntimeEnvironment.getApplication;

@RunWith(RobolectricTestRunner.class)
public class AdapterWrapperTest {
    /**
     * Fake call: enqueue only stores the callback, so the test decides when and how a response
     * arrives.
     */
    static class Call implements HttpCall {
        ApiCallback callback;
        boolean canceled;
        httpcore.HttpRequest request = new httpcore.HttpRequest(new HashMap());
        public httpcore.HttpRequest request() { return request; }
        public void enqueue(ApiCallback cb) { callback = cb; }
        public void cancel() { canceled = true; }
    }

    /**
     * Continuation fake with an empty context; it keeps the raw Result object for throwOnFailure
     * checks.
     */
    static class Cont implements coroutines.ResumableContinuation, suspend.SuspendContinuation {
        Object result;
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object r) { result = r; }
    }

    /**
     * Builds a response whose status message is OK for 200 and Not Found for any other code.
     */
    static ApiResponse response(int code, Object body) {
        return new ApiResponse(new ApiResponse.Raw(code, code == 200 ? "OK" : "Not Found"), body);
    }

    @Test
    public void imageReaderRoleHandsOutWrappedImagesAndItself() {
        // As an image reader, the wrapper reports a maximum of 2 images and has no image before a
        // frame is posted.
        AdapterWrapper w = new AdapterWrapper(new M1_2(4, 3, PixelFormat.RGBA_8888, 2), 0);
        assertEquals(2, w.getMaxImages());
        assertNull(w.acquireLatestImage());
        List seen = new ArrayList();
        w.addListener(seen::add, Runnable::run);
        // Posting one canvas produces a frame; after the looper idles, the listener has received
        // the wrapper itself.
        w.getSurface().unlockCanvasAndPost(w.getSurface().lockCanvas(null));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(w), seen);
        CameraImage img = w.acquireNextImage();
        // The acquired image keeps the reader's height of 3 and has a positive timestamp.
        assertEquals(3, img.getHeight());
        assertTrue(img.getImageInfo().getTimestamp() > 0);
    }

    @Test
    public void callAdapterCompletesFutureFromCallback() throws Exception {
        AdapterWrapper w = new AdapterWrapper(String.class, 0);
        Call ok = new Call(), bad = new Call();
        // With a Class delegate, the wrapper adapts calls into CallFutures that stay pending until
        // their callback fires.
        CallFuture f = (CallFuture) w.createCallbackAdapter(ok), g = (CallFuture) w.createCallbackAdapter(bad);
        assertFalse(f.isDone());
        ok.callback.onResponse(ok, response(200, "body"));
        assertEquals("body", f.get());
        bad.callback.onResponse(bad, response(404, "x"));
        // A 404 fails the future with a message made of HTTP, the code and the status text.
        assertEquals("HTTP 404 Not Found", assertThrows(ExecutionException.class, g::get).getCause().getMessage());
        ((CallFuture) w.createCallbackAdapter(bad)).cancel(false);
        // Canceling a fresh future for the same call cancels the call itself.
        assertTrue(bad.canceled);
    }

    @Test
    public void callbackResumesContinuation() throws Exception {
        Cont k = new Cont();
        AdapterWrapper w = new AdapterWrapper(k, 0);
        Call call = new Call();
        // As a callback, a 200 resumes the continuation with the body, a 404 with
        // HttpStatusException, and onFailure with the given failure.
        w.onResponse(call, response(200, "b"));
        assertEquals("b", k.result);
        w.onResponse(call, response(404, "b"));
        assertThrows(HttpStatusException.class, () -> ResultKt.throwOnFailure(k.result));
        w.onFailure(call, new IllegalStateException());
        assertThrows(IllegalStateException.class, () -> ResultKt.throwOnFailure(k.result));
        // A null body with no invocation tag throws from onResponse instead of resuming.
        assertThrows(NullPointerException.class, () -> w.onResponse(call, response(200, null)));
        // With a CallInvocation tag, a null body resumes with a NullResultException that names the
        // declaring class and method.
        call.request.tags.put(CallInvocation.class, new CallInvocation(Object.class.getMethod("toString")));
        w.onResponse(call, response(200, null));
        assertEquals("Response from java.lang.Object.toString was null but response body type was declared as non-null",
                assertThrows(lang.NullResultException.class, () -> ResultKt.throwOnFailure(k.result)).getMessage());
    }

    @Test
    public void delegateRoles() throws Exception {
        // Factory kind 0 yields a Cipher, while kind 2 rejects an unknown transformation.
        assertTrue(new AdapterWrapper(new CryptoEngineFactory(0), 0).createEngine("AES/CBC/PKCS5Padding") instanceof javax.crypto.Cipher);
        assertThrows(java.security.NoSuchAlgorithmException.class, () -> new AdapterWrapper(new CryptoEngineFactory(2), 0).createEngine("Nope"));
        List log = new ArrayList();
        Bundle b = new Bundle();
        // onState hands three values, ending with the bundle, to the logger; onResult and
        // onComplete reach their delegates; log keeps call order.
        new AdapterWrapper((analytics.AnalyticsLogger) (o, n, p) -> log.addAll(Arrays.asList(o, n, p)), 0).onState(b);
        new AdapterWrapper((handlers.StringHandler) log::add, 0).onResult("r");
        new AdapterWrapper(new camera.task.CompletionTask(() -> log.add("done")), 0).onComplete("x");
        assertEquals(Arrays.asList("clx", "_ae", b, "r", "done"), log);
        // A provider delegate yields content info whose context is the provided application.
        Object info = new AdapterWrapper(new inject.FixedProvider(getApplication()), 0).get();
        assertSame(getApplication(), ((BaseContentInfo) info).context);
        // apply runs the transform and wraps the result for get(); a bad cast throws
        // ClassCastException at once.
        assertEquals(3, new AdapterWrapper((function.Transform) x -> (int) x + 1, 0).apply(2).get());
        assertThrows(ClassCastException.class, () -> new AdapterWrapper((function.Transform) x -> (int) x, 0).apply("s"));
        httpbody.ResponseContent body = new httpbody.ResponseContent();
        // convert wraps a non-null result in Optional and maps null to empty.
        assertEquals(Optional.of(body), new AdapterWrapper((BodyConverter) v -> v, 0).convert(body));
        assertEquals(Optional.empty(), new AdapterWrapper((BodyConverter) v -> null, 0).convert(body));
    }

    @Test
    public void singleCueEvent() {
        List cues = Arrays.asList("cue");
        // A list delegate forms one cue event at time 0. Index 0 is the only event, the next event
        // after -1 is 0 and none follows 0, and time -1 shows no cues.
        AdapterWrapper w = new AdapterWrapper(cues, 0);
        assertEquals(0L, w.getEventTime(0));
        assertThrows(IllegalArgumentException.class, () -> w.getEventTime(1));
        assertEquals(0, w.getNextEventIndex(-1));
        assertEquals(-1, w.getNextEventIndex(0));
        assertSame(cues, w.getCues(0));
        assertTrue(w.getCues(-1).isEmpty());
    }

    @Test
    public void flowsForwardValuesAndPassTheMarker() {
        io.sentry.internal.debugmeta.b_2 source = new io.sentry.internal.debugmeta.b_2(Arrays.asList("a", "b"));
        // Kinds 7 and 0 both pass every source value on and return the Unit marker at the end.
        // Both return COROUTINE_SUSPENDED as soon as the collector suspends.
        for (int kind : new int[]{7, 0}) {
            List got = new ArrayList();
            assertSame(base.UnitValue.INSTANCE, new AdapterWrapper(source, kind).runSuspending((v, k) -> got.add(v), new Cont()));
            assertEquals(Arrays.asList("a", "b"), got);
            Object r = new AdapterWrapper(source, kind).runSuspending((v, k) -> kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), new Cont());
            assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), r);
        }
    }

    @Test
    public void constructorsByKind() {
        // Kind 4 nests a wrapper around a PendingTask that completeTask completes; for kind 5 the
        // same cast fails.
        AdapterWrapper four = new AdapterWrapper(4);
        PendingTask task = (PendingTask) ((AdapterWrapper) four.delegate).delegate;
        four.completeTask();
        assertTrue(task.isComplete());
        assertThrows(ClassCastException.class, () -> new AdapterWrapper(5).completeTask());
        // Kinds 3 and 0 have no delegate by default; with ExtraCroppingQuirk in the global
        // registry, kind 0 picks it up.
        assertNull(new AdapterWrapper(3).delegate);
        assertNull(new AdapterWrapper(0).delegate);
        Quirks saved = DeviceQuirkRegistry.quirks;
        DeviceQuirkRegistry.quirks = new Quirks(Arrays.asList(new ExtraCroppingQuirk()));
        assertTrue(new AdapterWrapper(0).delegate instanceof ExtraCroppingQuirk);
        DeviceQuirkRegistry.quirks = saved;
        Uri uri = Uri.parse("content://x/1");
        // A URI and clip description build a FrameworkContentInfo carrying the same URI.
        AdapterWrapper content = new AdapterWrapper(uri, new ClipDescription("l", new String[]{"image/png"}), null);
        assertEquals(uri, ((FrameworkContentInfo) content.delegate).info.getContentUri());
        EditText edit = new EditText(getApplication());
        assertSame(edit, ((EditTextWrapper) new AdapterWrapper(edit).delegate).editText);
        ListenerRegistry registry = new ListenerRegistry();
        EditTextWrapper first = new EditTextWrapper(edit), later = new EditTextWrapper(edit);
        // A wrapper registered before the registry fires becomes ready on fire; one created
        // afterwards is ready at once.
        new AdapterWrapper(registry, first);
        assertFalse(first.ready);
        registry.fire();
        new AdapterWrapper(registry, later);
        assertTrue(first.ready && later.ready);
    }

    @Test
    public void prepareReportsWaitsForUploadAndQueue() {
        // The executor runs inline, so report work finishes inside prepareReports.
        ReportController controller = new ReportController(Runnable::run);
        AdapterWrapper w = new AdapterWrapper(new CrashHandler(controller), "s");
        // Null settings complete at once and log one line under the crash-reporting tag.
        assertTrue(w.prepareReports(null).isComplete());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
        List sent = new ArrayList();
        controller.storedReports.add((Runnable) () -> sent.add("report"));
        // With settings, the stored reports run and the result succeeds; a report that throws
        // fails the result with its exception.
        PendingTask all = w.prepareReports(new AppSettings());
        assertTrue(all.isComplete() && all.getException() == null);
        assertEquals(Arrays.asList("report"), sent);
        controller.storedReports.add((Runnable) () -> { throw new IllegalStateException("upload"); });
        assertEquals("upload", w.prepareReports(new AppSettings()).getException().getMessage());
    }

    @Test
    public void dismissViewMovesByDirection() {
        // The second view reports right-to-left layout, which flips the dismiss direction.
        View view = new View(getApplication()), rtl = new View(getApplication()) {
            public int getLayoutDirection() { return LAYOUT_DIRECTION_RTL; }
        };
        view.layout(0, 0, 300, 10);
        rtl.layout(0, 0, 300, 10);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        List dismissed = new ArrayList();
        behavior.c = dismissed::add;
        behavior.f = 1;
        // Dismissing moves the 300-wide view to left -300, fades it to alpha 0 and reports it to
        // the listener once.
        assertTrue(new AdapterWrapper(behavior, 0).dismissView(view));
        assertEquals(-300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0);
        assertEquals(Arrays.asList(view), dismissed);
        behavior.f = 0;
        // After the change, the left-to-right view ends at left 0 and the right-to-left view at
        // -300.
        new AdapterWrapper(behavior, 0).dismissView(view);
        new AdapterWrapper(behavior, 0).dismissView(rtl);
        assertEquals(0, view.getLeft());
        assertEquals(-300, rtl.getLeft());
        // When the behavior's b returns false, dismissView returns false and the view stays at
        // left 0.
        assertFalse(new AdapterWrapper(new SwipeDismissBehavior() {
            public boolean b(View v) { return false; }
        }, 0).dismissView(view));
        assertEquals(0, view.getLeft());
    }
}
