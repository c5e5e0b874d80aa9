/*
 * Packs a numeric selector and two untyped references into one Runnable, so many unrelated
 * deferred jobs can share a single class. The constructors record kind, target and argument; run()
 * switches on kind, casts both references to the types that branch expects, and performs that job.
 * The branches flush scopes, handle activity spans, set up shake feedback and show dialogs,
 * prepare frame metrics, and push breadcrumbs, user and trace data to native scope. Others do
 * replay housekeeping, deliver player and listener callbacks, filter capture results, track use
 * cases, release surfaces and refresh the camera list. Instances hold no shared fields, so the
 * creator must pair each kind with objects of the matching types or the casts in run() throw
 * ClassCastException.
 */
package io.sentry;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.User;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import time.TimeFormatter;
import compat.FilterSet;
import events.EventListener;
import events.EventRelay;
import app.playback.events.MultiEventCallback;
import app.playback.events.VideoSizeCallback;
import video.VideoSize;
import callbacks.CallbackHolder;
import players.PlayerHost;
import holders.PlayerHolder;
import common.EventConsumer;
import listeners.StateListener;
import listeners.Target;
import changes.StateChange;
import dispatch.Dispatcher;
import dispatch.Request;
import fonts.TypefaceHolder;
import presence.CameraPresence;
import presence.CameraEntry;
import presence.CameraError;
import results.CameraCallback;
import cameras.CameraRepository;
import cameras.CameraException;
import collections.ArrayUtils;
import collections.CollectionUtils;
import camera.CaptureFilter;
import camera.UseCaseTracker;
import session.UseCaseState;
import session.SessionHandler;
import session.SessionError;
import session.SessionErrorType;

/**
 * Runnable that hands a captured target and argument to one of several task bodies, chosen by
 * {@code kind}.
 */
public final class DispatchTask implements Runnable {

  /**
   * Selects the branch in run(); values 0 through 28 have their own case, and every other value
   * falls to the camera-list refresh in the default branch.
   */
  public final int kind;
  /**
   * First input for the chosen branch; its runtime type must match the cast that branch performs,
   * and kinds 8 and 10 never read it.
   */
  public final Object target;
  /**
   * Second input for the branch; kinds 6 and 10 test it for null before use, while most other
   * branches dereference it directly.
   */
  public final Object argument;

  /**
   * Fixes kind to 1, so run() passes both spans to ActivityLifecycleIntegration.h; the integration
   * parameter itself is not stored.
   */
  public DispatchTask(ActivityLifecycleIntegration integration, ISpan firstSpan, ISpan secondSpan) {
    kind = 1;
    this.target = firstSpan;
    argument = secondSpan;
  }

  /**
   * Nothing here ties kind to the types of target and argument, so a mismatch only shows up when
   * run() casts them.
   */
  public DispatchTask(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void run() {
    // Each case reads the two stored references under local names and types, and every case ends
    // in break, so none falls through into the next.
    switch (kind) {
      case 0:
        final @NotNull IScopes scopes = (IScopes) target;
        final @NotNull SentryOptions startupOptions = (SentryOptions) argument;
        // The flush is given the timeout in milliseconds taken from the options passed as
        // argument.
        scopes.flush(startupOptions.getFlushTimeoutMillis());
        break;
      case 1:
        final @Nullable ISpan firstSpan = (ISpan) target;
        final @Nullable ISpan secondSpan = (ISpan) argument;
        ActivityLifecycleIntegration.h(firstSpan, secondSpan);
        break;
      case 2:
        final @NotNull io.sentry.android.core.H_2 viewHierarchyProvider =
            (io.sentry.android.core.H_2) target;
        final @NotNull ILogger viewHierarchyLogger = (ILogger) argument;
        viewHierarchyProvider.g(viewHierarchyLogger);
        break;
      case 3:
        final @NotNull FeedbackShakeIntegration feedbackShakeIntegrationApp =
            (FeedbackShakeIntegration) target;
        final @NotNull SentryAndroidOptions sentryAndroidOptionsApp =
            (SentryAndroidOptions) argument;
        final @NotNull io.sentry.android.core.v0_2 feedbackShakeDetectorApp =
            feedbackShakeIntegrationApp.b;
        final @NotNull Application applicationApp = feedbackShakeIntegrationApp.a;
        final @NotNull ILogger loggerApp = sentryAndroidOptionsApp.getLogger();
        // Locking the detector makes the logger assignment and the call with the application one
        // step with respect to any other code that synchronizes on the same detector.
        synchronized (feedbackShakeDetectorApp) {
          feedbackShakeDetectorApp.f = loggerApp;
          feedbackShakeDetectorApp.b(applicationApp);
        }
        break;
      case 4:
        final @NotNull FeedbackShakeIntegration feedbackShakeIntegration =
            (FeedbackShakeIntegration) target;
        final @NotNull Activity activity = (Activity) argument;
        // Three early exits: nothing is shown when the d flag is false, when a(activity) returns
        // true, or when the activity is finishing or destroyed, which avoids attaching a dialog to
        // a window that is going away.
        if (!feedbackShakeIntegration.d) {
          break;
        }
        if (feedbackShakeIntegration.a(activity)) {
          break;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
          break;
        }
        // Declared outside the try so the catch can tell whether construction got as far as
        // producing a dialog; it stays null if the constructor threw.
        io.sentry.android.core.z0_2 dialog = null;
        try {
          dialog =
              new io.sentry.android.core.z0_2(
                  activity,
                  null,
                  null);
          dialog.show();
        } catch (Throwable e) {
          // Hand the dialog back to the integration if showing it failed
          if (dialog != null) {
            // Only a dialog that was built but failed in show() reaches g; a failing constructor
            // leaves nothing to hand back.
            feedbackShakeIntegration.g(dialog);
          }
          // Any Throwable, not only exceptions, is logged at ERROR through the integration's
          // options logger and then swallowed, so the failure does not leave run().
          feedbackShakeIntegration
              .c
              .getLogger()
              .j(SentryLevel.ERROR, "Failed to show feedback dialog on shake.", e);
        }
        break;
      case 5:
        final io.sentry.android.core.z0_2 pendingDialog = (io.sentry.android.core.z0_2) target;
        final Activity activity2 = (Activity) argument;
        // Show only while the activity is still alive
        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
          pendingDialog.show();
        }
        break;
      case 6:
        final @NotNull AnrProfilingIntegration anrProfilingIntegration =
            (AnrProfilingIntegration) target;
        final @Nullable io.sentry.android.core.anr.d_2 lastAnrProfileManager =
            (io.sentry.android.core.anr.d_2) argument;
        // A null manager means there is nothing to close; a close failure is logged as a warning
        // without the exception and does not stop the task.
        if (lastAnrProfileManager != null) {
          try {
            lastAnrProfileManager.close();
          } catch (IOException e) {
            anrProfilingIntegration.i.q(SentryLevel.WARNING, "Failed to close AnrProfileManager");
          }
        }
        break;
      case 7:
        final @NotNull SentryFrameMetricsCollector frameMetricsCollector =
            (SentryFrameMetricsCollector) target;
        final @NotNull ILogger looperMonitoringLogger = (ILogger) argument;
        try {
          // getInstance() returns the Choreographer of the calling thread and throws if that
          // thread has no Looper, so the thread running this task decides which instance is
          // stored; on failure k keeps its previous value and the field lookup below still runs.
          frameMetricsCollector.k = Choreographer.getInstance();
        } catch (Throwable e) {
          looperMonitoringLogger.j(
              SentryLevel.ERROR,
              "Error retrieving Choreographer instance. Slow and frozen frames will not be "
                  + "reported.",
              e);
        }

        try {
          // The private mLastFrameTimeNanos field is looked up by reflection and made accessible
          // so its value can be read later; a missing field is logged rather than thrown.
          frameMetricsCollector.l = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
          frameMetricsCollector.l.setAccessible(true);
        } catch (NoSuchFieldException e) {
          looperMonitoringLogger.j(
              SentryLevel.ERROR, "Unable to get the frame timestamp from the choreographer: ", e);
        }
        break;
      case 8:
        final @NotNull w1_2 trace =
            (w1_2) argument;
        NativeScope.nativeSetTrace(
            trace.a.toString(), trace.b.a());
        break;
      case 9:
        final @NotNull io.sentry.android.ndk.d_2 scopeObserver = (io.sentry.android.ndk.d_2) target;
        final @NotNull Breadcrumb breadcrumb = (Breadcrumb) argument;
        final @NotNull SentryOptions options = scopeObserver.a;
        // The level's enum name is lower-cased with Locale.ROOT so the result does not depend on
        // the device locale, e.g. a level named ERROR becomes error; a missing level passes null.
        final String level =
            breadcrumb.getLevel() != null ? breadcrumb.getLevel().name().toLowerCase(Locale.ROOT) : null;
        final String timestamp = TimeFormatter.format(breadcrumb.getTimestamp());
        // data stays null when the map is empty or when serialization throws, so the breadcrumb is
        // still forwarded, just without its data.
        String data = null;
        try {
          final Map<String, Object> breadcrumbData = breadcrumb.getData();
          if (!breadcrumbData.isEmpty()) {
            data = options.getSerializer().e(breadcrumbData);
          }
        } catch (Throwable t) {
          options
              .getLogger()
              .g(SentryLevel.ERROR, t, "Breadcrumb data is not serializable.");
        }

        // Called after the try, so a serialization error never prevents the breadcrumb itself from
        // reaching native scope.
        NativeScope.nativeAddBreadcrumb(
            level,
            breadcrumb.getMessage(),
            breadcrumb.getCategory(),
            breadcrumb.getType(),
            timestamp,
            data);
        break;
      case 10:
        final User user = (User) argument;
        // A null user clears the native user rather than setting fields; otherwise id, email, IP
        // address and username are forwarded in that order.
        if (user == null) {
          NativeScope.nativeRemoveUser();
        } else {
          final String userId = user.getId();
          final String userEmail = user.getEmail();
          final String userIpAddress = user.getIpAddress();
          final String userName = user.getUsername();

          NativeScope.nativeSetUser(userId, userEmail, userIpAddress, userName);
        }
        break;
      case 11:
        final ReplayIntegration replayHandler = (ReplayIntegration) target;
        final java.util.concurrent.CountDownLatch countDownLatch = (java.util.concurrent.CountDownLatch) argument;
        ReplayIntegration.u(replayHandler, countDownLatch);
        break;
      case 12:
        final io.sentry.android.replay.capture.c_2 recorder = (io.sentry.android.replay.capture.c_2) target;
        final java.util.Date date = (java.util.Date) argument;
        recorder.e(date);
        break;
      case 13:
        final java.io.File dir = (java.io.File) target;
        final io.sentry.android.replay.capture.c_2 replayCaptureStrategy = (io.sentry.android.replay.capture.f_2) argument;
        io.sentry.util.a_2.g(dir);
        replayCaptureStrategy.f(-1);
        break;
      case 14:
        final io.sentry.android.replay.m_2 finalizeReplayTask = (io.sentry.android.replay.m_2) target;
        final SentryOptions optionsC1 = (SentryOptions) argument;
        // Any Throwable from the task is caught and logged at ERROR through the options logger, so
        // the failure does not propagate out of run().
        try {
          finalizeReplayTask.run();
        } catch (Throwable t) {
          optionsC1
              .getLogger()
              .j(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", t);
        }
        break;
      case 15:
        final java.lang.Runnable task = (java.lang.Runnable) target;
        final io.sentry.android.replay.util.ReplayExecutorService executor = (io.sentry.android.replay.util.ReplayExecutorService) argument;
        try {
          task.run();
        } catch (Throwable t) {
          // When the task is an io.sentry.android.replay.util.g_2, its a field is appended to the
          // message; for any other Runnable the message is just Failed to execute task followed by
          // a trailing space.
          executor
              .b
              .getLogger()
              .j(
                  SentryLevel.ERROR,
                  "Failed to execute task "
                      + (task instanceof io.sentry.android.replay.util.g_2
                      ? ((io.sentry.android.replay.util.g_2) task).a
                      : ""),
                  t);
        }
        break;
      case 16:
        final io.sentry.flutter.c_2 sentryFlutterPlugin = (io.sentry.flutter.c_2) target;
        final ScreenshotRecorderConfig config = (ScreenshotRecorderConfig) argument;

        try {
          // Width, height and frame rate are forwarded in that order; an Exception is only logged
          // with Log.w under the Sentry tag, while an Error still propagates because only
          // Exception is caught.
          sentryFlutterPlugin.a.replayConfigChanged(
              config.getRecordingWidth(), config.getRecordingHeight(), config.getFrameRate());
        } catch (Exception e1) {
          android.util.Log.w("Sentry", "Failed to propagate configuration change to Flutter", e1);
        }
        break;
      case 17:
        final @NotNull EventConsumer eventSender = (EventConsumer) target;
        final Object msg = argument;
        eventSender.accept(msg);
        break;
      case 18:
        final StateListener receiver = (StateListener) target;
        final StateChange object = (StateChange) argument;
        receiver.onStateChanged(object);
        break;
      case 19:
        final CallbackHolder callbackReceiver = (CallbackHolder) target;
        final VideoSize object2 = (VideoSize) argument;
        ((PlayerHost) callbackReceiver.host).videoSizeListener.onVideoSizeChanged(object2);
        break;
      case 20:
        final PlayerHolder playerHost = (PlayerHolder) target;
        final VideoSize videoSize = (VideoSize) argument;

        final EventRelay relay = (EventRelay) playerHost.relay;
        // Unlike kind 19, the size is not delivered here: it is wrapped in a VideoSizeCallback and
        // posted with the value 25 to the player's handler.
        relay.player.handler.post(25, new VideoSizeCallback(videoSize));
        break;
      case 21:
        final PlayerHolder playerHost1 = (PlayerHolder) target;
        final EventListener listener = (EventListener) argument;

        // The empty block takes and releases the listener's monitor, which waits out any thread
        // holding it and, under the Java memory model, makes that thread's earlier writes visible
        // before the request is built.
        synchronized (listener) {
          // Acquire and release the listener's monitor
        }
        final EventRelay relay1 = (EventRelay) playerHost1.relay;
        final Dispatcher dispatcher1 = relay1.player.dispatcher;
        // The request is created for the target held in dispatcher1.config.value, then dispatched
        // with the value 1020 and a callback holding the same request, the listener and 10.
        final Request request = dispatcher1.createRequest((Target) dispatcher1.config.value);
        dispatcher1.dispatch(
            request,
            1020,
            new MultiEventCallback(request, listener, 10));
        break;
      case 22:
        final Process process = (Process) target;
        final InputStream input1 = (InputStream) argument;
        ExternalParser.b(process, input1);
        break;
      case 23:
        final AsyncProcessor asyncProcessor = (AsyncProcessor) target;
        final TotalCounter totalCounter = (TotalCounter) argument;
        AsyncProcessor.a(asyncProcessor, totalCounter);
        break;
      case 24:
        final TypefaceHolder thisTypeface = (TypefaceHolder) target;
        final Typeface resolvedTypeface = (Typeface) argument;
        thisTypeface.apply(resolvedTypeface);
        break;
      case 25:
        final FilterSet filterSet = (FilterSet) target;
        final TotalCaptureResult result = (TotalCaptureResult) argument;

        // Matches are collected first and removed afterwards, because removing from the collection
        // while iterating it would break the loop, typically with ConcurrentModificationException
        // for JDK collections. With filters A, B and C where only B matches, the set holds B and A
        // and C remain.
        java.util.Set<CaptureFilter> captureFilters = new HashSet<>();
        for (CaptureFilter captureFilter : filterSet.filters) {
          if (captureFilter.matches(result)) {
            captureFilters.add(captureFilter);
          }
        }

        // The removeAll call is skipped when nothing matched, leaving the collection untouched.
        if (!captureFilters.isEmpty()) {
          filterSet.filters.removeAll(captureFilters);
        }
        break;
      case 26:
        final UseCaseTracker tracker = (UseCaseTracker) target;
        final String useCaseId = (String) argument;

        // The INACTIVE message is logged before the lookup, so it appears even for an ID the
        // tracker does not know.
        tracker.log("Use case " + useCaseId + " INACTIVE", null);

        java.util.Map<String, UseCaseState> useCases = tracker.state.useCases;
        // An unknown ID changes nothing; a known one is marked inactive and kept only if retained,
        // e.g. a retained entry stays with active false while a non-retained one is removed.
        if (useCases.containsKey(useCaseId)) {
          UseCaseState entry = useCases.get(useCaseId);
          entry.active = false;
          if (!entry.retained) {
            useCases.remove(useCaseId);
          }
        }
        // refresh() runs on every path, including when the ID was not found.
        tracker.refresh();
        break;
      case 27:
        final SessionHandler sessionHandler = (SessionHandler) target;
        final SessionError sessionError = (SessionError) argument;

        // Every error routed here is handled as SESSION_ERROR_SURFACE_NEEDS_RESET, whatever the
        // SessionError holds.
        sessionHandler.handle(sessionError, SessionErrorType.SESSION_ERROR_SURFACE_NEEDS_RESET);
        break;
      case 28:
        final Surface thisSurface = (Surface) target;
        final SurfaceTexture thisSurfaceTexture = (SurfaceTexture) argument;

        // The Surface is released before the SurfaceTexture; after this task neither object can be
        // used again.
        thisSurface.release();
        thisSurfaceTexture.release();
        break;
      // Reached for kind 29 and also for any value outside 0 to 28, so an unexpected kind is
      // treated as a camera refresh.
      default: // case 29
        final CameraPresence presence = (CameraPresence) target;
        final CameraCallback callback = (CameraCallback) argument;

        try {
          // Query the list of available cameras.
          String[] cameraIds = ((CameraRepository) presence.repository).listIds();

          // Turn each camera ID into a CameraEntry.
          List<CameraEntry> entries = new ArrayList<>(cameraIds.length);
          // Each ID becomes its own entry wrapping a one-element list, e.g. IDs 0 and 1 give two
          // entries holding [0] and [1].
          for (String cameraId : cameraIds) {
            entries.add(new CameraEntry(ArrayUtils.asList(new String[] { cameraId }), null));
          }

          // Log the retrieved camera details.
          Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: "
              + CollectionUtils.join(entries, null, null, null, null, 63));

          // Publish the retrieved entries.
          presence.publish(entries, null);

          // Notify the callback of success with the retrieved camera list.
          callback.onSuccess(entries);
        } catch (CameraException e) {
          // Log the failure and notify the callback with an error.
          Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e);
          CameraError cameraError = new CameraError(e);

          // On failure a null list is published alongside the error, and the callback gets that
          // same error; on success the list is published with a null error, so each publish
          // carries exactly one non-null value.
          presence.publish(null, cameraError);
          callback.onError(cameraError);
        }
        break;
    }
  }
}
