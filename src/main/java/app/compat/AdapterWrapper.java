/*
 * Adapts wrapped objects to many callback, provider, converter and camera interfaces within one
 * class. Each constructor stores a role number in kind and the wrapped object in delegate, and
 * each interface method casts delegate to the type its role needs. Only runSuspending and the int
 * constructor branch on kind; the other methods assume the wrapper was built for their role.
 * Camera reader calls go to the delegate and pass acquired images through wrap, network callbacks
 * resume a coroutine continuation, and the subtitle methods expose delegate as one cue list that
 * starts at time zero.
 */
package app.compat;

import accessibility.ViewCommand;

import adapters.FutureCallbackBridge;

import analytics.AnalyticsLogger;

import camera.callback.ListenerBridge;
import camera.capture.CaptureResultInfo;
import camera.core.CameraImage;
import camera.core.SettableImage;
import camera.futures.AsyncTransform;
import camera.futures.FutureUtil;
import camera.futures.ResultCallback;
import camera.impl.CaptureTags;
import camera.impl.ImageAvailableListener;
import camera.impl.ImageReaderSource;
import camera.internal.CaptureImageInfo;
import camera.quirk.DeviceQuirkRegistry;
import camera.task.CompletionTask;

import common.Wrapper;

import concurrent.PendingResult;

import coroutines.ResumableContinuation;

import crashlytics.CrashHandler;
import crashlytics.ReportController;

import crypto.CryptoEngineFactory;
import crypto.EngineProvider;

import flow.AbstractDataFlow;
import flow.DataCollector;
import flow.DataFlow;
import flow.ops.ForwardingCollector;

import function.Transform;

import handlers.StringHandler;

import http.ApiCall;
import http.ApiCallAdapter;
import http.ApiCallback;
import http.ApiResponse;
import http.BodyConverter;
import http.CallFuture;
import http.CallInvocation;
import http.HttpCall;
import http.HttpStatusException;

import httpbody.ResponseContent;

import httpcore.HttpRequest;

import inject.FixedProvider;
import inject.ValueProvider;

import inputcontent.BaseContentInfo;
import inputcontent.FrameworkContentInfo;

import lang.NullResultException;
import base.UnitValue;

import material.DismissListener;

import media.text.CueSource;
import media.util.Checks;

import metrics.UptimeClock;

import registry.ListenerRegistry;
import registry.callbacks.RegistrationCallback;

import settings.AppSettings;

import suspend.SuspendContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import tasks.TaskUtil;
import tasks.core.BaseTask;
import tasks.PendingTask;
import tasks.core.SuccessStep;

import text.EditTextWrapper;

import timing.WallClock;

import kotlin.ResultKt;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import app.savedstate.StateCallback;

import com.follow.clash.core.InvokeInterface;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;

import javax.crypto.NoSuchPaddingException;

// One class serving several roles; kind selects the role and delegate holds the wrapped object.
public final class AdapterWrapper implements InvokeInterface, ResultCallback, DataFlow, EngineProvider, ViewCommand,
        ImageReaderSource, Wrapper, ValueProvider, AsyncTransform, CueSource, StateCallback, ApiCallback,
        ApiCallAdapter, BodyConverter, SuccessStep {
    /**
     * Role number, fixed by the constructor; runSuspending and the int constructor switch on it.
     */
    public final int kind;
    /**
     * The wrapped object; its required type depends on the method called, and a mismatch fails
     * with ClassCastException at that method's cast.
     */
    public Object delegate;

    public AdapterWrapper(Object obj, int kind) {
        this.kind = kind;
        delegate = obj;
    }

    // Wraps a camera image together with an empty capture result carrying its timestamp.
    public static SettableImage wrap(CameraImage image) {
        // A null image gives null, so the acquire methods return null when the reader has no
        // image.
        if (image == null) return null;
        CaptureTags tags = CaptureTags.EMPTY;
        Size size = new Size(image.getWidth(), image.getHeight());
        // The capture result has no request, empty tags and the source image's timestamp, so
        // consumers can still read when the frame was taken.
        return new SettableImage(image,
                size,
                new CaptureImageInfo(new CaptureResultInfo(
                        null, tags, image.getImageInfo().getTimestamp())));
    }

    @Override
    public void onErrorReceived(Throwable throwable) {
    }

    @Override
    public Object createCallbackAdapter(HttpCall call) {
        // The future is returned at once, without waiting for the call; the enqueued bridge holds
        // the same future.
        CallFuture future = new CallFuture(call);
        call.enqueue(new FutureCallbackBridge(future, 24));
        return future;
    }

    @Override
    public Object createEngine(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CryptoEngineFactory factory = (CryptoEngineFactory) delegate;
        // The second argument to the delegate factory is always null here.
        return factory.create(str, null);
    }

    @Override
    public void onState(Bundle bundle) {
        AnalyticsLogger logger = (AnalyticsLogger) delegate;
        // Forwards the bundle unchanged to the delegate logger under fixed origin and event names.
        logger.logEvent("clx", "_ae", bundle);
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        // With a single event at time 0, a negative time puts event 0 next; any time from 0 on has
        // no later event, so -1 is returned.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public Object get() {
        // The delegate's instance is used as the Context for the built content info.
        FixedProvider provider = (FixedProvider) delegate;
        Context context = (Context) provider.instance;
        WallClock wallClock = new WallClock(12);
        UptimeClock uptimeClock = new UptimeClock(11);
        return new BaseContentInfo(context, wallClock, uptimeClock, 10);
    }

    @Override
    public PendingResult apply(Object source) {
        Transform transform = (Transform) delegate;
        // The transform runs synchronously on the calling thread, so an exception it throws
        // reaches the caller instead of becoming a failed future.
        return FutureUtil.immediateFuture(transform.transform(source));
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        ResumableContinuation continuation = (ResumableContinuation) delegate;
        // Resumes the suspended caller with a failure result, so the caller gets t as an
        // exception.
        continuation.resumeWith(ResultKt.createFailure(t));
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse p) {
        ResumableContinuation continuation = (ResumableContinuation) delegate;
        // Three outcomes: an unsuccessful status resumes with HttpStatusException, a successful
        // null body resumes with NullResultException, and any other body resumes the caller with
        // that value.
        if (p.raw.isSuccessful()) {
            Object body = p.body;
            if (body == null) {
                HttpRequest invocation = call.request();
                // The CallInvocation stored in the request's tags map, keyed by its class,
                // supplies the declaring class and method name for the error message.
                CallInvocation tag = CallInvocation.class.cast(((Map) invocation.tags).get(CallInvocation.class));
                Method method = tag.method;
                continuation.resumeWith(ResultKt.createFailure(new NullResultException(
                        "Response from " + method.getDeclaringClass().getName() + "." + method.getName() + " was null but response body type was declared as non-null")));
            } else {
                continuation.resumeWith(body);
            }
        } else {
            continuation.resumeWith(ResultKt.createFailure(new HttpStatusException(p)));
        }

    }

    @Override
    public Object convert(Object entry) {
        ResponseContent key = (ResponseContent) entry;
        BodyConverter converter = (BodyConverter) delegate;
        // Optional.ofNullable turns a null conversion into Optional.empty instead of a null
        // result.
        return Optional.ofNullable(
                converter.convert(key));
    }

    @Override
    public void onResult(String str) {
        StringHandler handler = (StringHandler) delegate;
        handler.invoke(str);
    }

    @Override
    public Object runSuspending(DataCollector collector, SuspendContinuation continuation) {
        // Both branches wrap the collector in a ForwardingCollector; if the inner call returns the
        // COROUTINE_SUSPENDED marker it is passed up so the caller suspends, otherwise the
        // collection finished and Unit is returned.
        switch (this.kind) {
            case 7:
                io.sentry.internal.debugmeta.b_2 source = (io.sentry.internal.debugmeta.b_2) delegate;
                Object collect2 = source.v(new ForwardingCollector(collector, 0), continuation);
                return collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect2 : UnitValue.INSTANCE;
            default:
                AbstractDataFlow flow = (AbstractDataFlow) delegate;
                Object collect = flow.runSuspending(
                        new ForwardingCollector(collector, 2),
                        continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : UnitValue.INSTANCE;
        }

    }

    @Override
    public CameraImage acquireNextImage() {
        // Whatever image the delegate returns, including null, goes through wrap.
        return wrap(((M1_2) delegate).i());
    }

    @Override
    public CameraImage acquireLatestImage() {
        return wrap(((M1_2) delegate).acquireLatestImage());
    }

    @Override
    public int getWidth() {
        return ((M1_2) delegate).getWidth();
    }

    @Override
    public int getHeight() {
        return ((M1_2) delegate).getHeight();
    }

    @Override
    public int getImageFormat() {
        return ((M1_2) delegate).g();
    }

    @Override
    public int getMaxImages() {
        return ((M1_2) delegate).c();
    }

    @Override
    public void close() {
        ((M1_2) delegate).close();
    }

    @Override
    public void clearListener() {
        ((M1_2) delegate).d();
    }

    @Override
    public Surface getSurface() {
        return ((M1_2) delegate).getSurface();
    }

    @Override
    public void addListener(ImageAvailableListener listener, Executor executor) {
        ((M1_2) delegate).f(new ListenerBridge(this, listener, 4), executor);
    }

    @Override
    public void onComplete(Object result) {
        // The completion result is ignored; only the delegate task runs.
        CompletionTask runnable = (CompletionTask) delegate;
        runnable.run();
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 is valid, since getEventCount reports one event; any other index fails the
        // argument check.
        Checks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List getCues(long timeUs) {
        // From time 0 on, the whole delegate list is the active cue set; a negative time gets an
        // empty list.
        if (timeUs >= 0L) {
            return (List) delegate;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public int getEventCount() {
        return 1;
    }

    /**
     * Works only on the chain the kind 4 constructor builds: this delegate is a kind 5 wrapper,
     * whose delegate is the PendingTask to complete with null.
     */
    public void completeTask() {
        ((PendingTask) ((AdapterWrapper) delegate).delegate).setResult(null);
    }

    @Override
    public Type getType() {
        return (Type) delegate;
    }

    @Override
    public PendingTask prepareReports(Object obj) {
        AppSettings settings = (AppSettings) obj;
        CrashHandler handler = (CrashHandler) delegate;
        ReportController controller = handler.controller;
        // With null settings nothing is uploaded; a warning is logged and an already completed
        // task with a null result is returned.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtil.forResult(null);
        }
        // Combines starting the report upload and a job submitted to the controller's queue on its
        // common worker into one task via TaskUtil.whenAll.
        return TaskUtil.whenAll(Arrays.asList(new BaseTask[]{
                ReportController.startReportUpload(controller),
                controller.reportQueue.submit(null, controller.workers.common)}));
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) delegate;
        boolean dismissable = swipeDismissBehavior.b(view);
        if (dismissable) {
            // The behaviour's f value chooses the direction: 0 means left and 1 means right,
            // flipped under right-to-left layout.
            boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            boolean left = swipeDismissBehavior.f == 0;
            boolean right = swipeDismissBehavior.f == 1;

            // Left in RTL or right in LTR moves the view by minus its width, otherwise by plus its
            // width; for example, a 200 px view with f == 1 in LTR moves by -200.
            int offset = (left && rtl) || (right && !rtl) ? -view.getWidth() : view.getWidth();
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            DismissListener onDismissListener = swipeDismissBehavior.c;
            // The dismiss listener is optional, so it is called only when one is set.
            if (onDismissListener != null) {
                onDismissListener.onDismiss(view);
            }
        }

        // Returns the result of the behaviour's b check, so false means the view was not moved,
        // hidden or reported.
        return dismissable;
    }

    public AdapterWrapper(int kind) {
        this.kind = kind;
        // Kind 3 leaves delegate null, kind 4 nests a kind 5 wrapper, kind 5 holds a new
        // PendingTask, and any other kind stores the ExtraCroppingQuirk looked up in the device
        // registry.
        switch (kind) {
            case 3:
                return;
            case 4:
                delegate = new AdapterWrapper(5);
                return;
            case 5:
                delegate = new PendingTask();
                return;
            default:
                delegate = (ExtraCroppingQuirk) DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
        }
    }

    public AdapterWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 1;
        // From API 25 on, the framework-backed content info is used; older versions get
        // BaseContentInfo built from the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = new FrameworkContentInfo(contentUri, description, linkUri);
        } else {
            delegate = new BaseContentInfo(contentUri, description, linkUri);
        }
    }

    public AdapterWrapper(EditText editText) {
        this.kind = 20;
        delegate = new EditTextWrapper(editText);
    }

    public AdapterWrapper(CrashHandler handler, String str) {
        this.kind = 26;
        delegate = handler;
    }

    public AdapterWrapper(ListenerRegistry registry, EditTextWrapper wrapper) {
        this.kind = 15;
        // delegate is set before registering, so a callback that runs during register already sees
        // the wrapped text wrapper.
        delegate = wrapper;
        registry.register(new RegistrationCallback(this, 1));
    }
}
