/*
 * Routes many unrelated callback interfaces through one class. Every method casts target to the
 * type it needs, and the methods that serve several uses switch on kind. The uses cover a Deferred
 * bridged to a future completer, a feedback dialog's screenshot pick, shake-triggered feedback,
 * span completion on a tracer, codec matching, and surface setup for a texture producer. They also
 * cover player and analytics listener events, task completion and scope updates. Calls share no
 * state beyond the two final fields, and no method needs another to run first.
 */
package c1;

import D.F0;
import D.q0_2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Size;
import android.view.Surface;
import android.widget.Button;
import android.widget.Toast;

import io.flutter.view.TextureRegistry;
import io.sentry.CompositePerformanceCollector;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.ScopeCallback;
import io.sentry.SentryFeedbackOptions;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.TransactionOptions;
import io.sentry.X0_2;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.InternalSentrySdk;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.t0;
import io.sentry.android.core.z0_2;
import io.sentry.q1_2;
import io.sentry.r1_2;
import io.sentry.DispatchTask;
import io.sentry.u1;
import io.sentry.x1;

import java.lang.ref.Reference;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Deferred;

/**
 * One class serves many callback interfaces. kind selects the branch in the switch methods, and
 * target holds the object that each method casts to its own type. A kind paired with the wrong
 * target fails with ClassCastException.
 */
public final class MultiCallback implements
        Y0.l_2,
        C4.d_2,
        c0.k,
        q0_2,
        C4.f_2,
        C4.e_2,
        h1.u_2,
        x1,
        ScopeCallback,
        t0,
        f.b_2,
        io.sentry.util.f_2 {

    /**
     * Read only by e, invoke, k and run. Every other method ignores it, so those methods behave
     * the same for any kind.
     */
    public final int kind;
    /**
     * Cast on each call, never at construction, so a wrong type shows up only when the matching
     * callback fires.
     */
    public final Object target;


    /**
     * Stores the pair as given; nothing checks that target suits kind.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * The first argument is discarded; only target and kind are kept.
     */
    public MultiCallback(Object ignored, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Registers an E0.b0_2 holding completer and the Deferred with invokeOnCompletion. It then
     * returns a fixed string at once, without waiting for the Deferred.
     */
    @Override
    public Object F(c0.i_2 completer) {
        Deferred deferred = (Deferred) target;
        deferred.invokeOnCompletion(new E0.b0_2(completer, deferred, 2));
        return "Deferred.asListenableFuture";
    }

    /**
     * Handles a picked screenshot uri. A null uri leaves the dialog unchanged.
     */
    @Override
    public void a(Object obj) {
        // target carries the dialog in a, the options in b and the button in c. A wrong cast fails
        // here, before the null check on uri.
        io.sentry.android.core.e_2 holder = (io.sentry.android.core.e_2) target;
        Uri uri = (Uri) obj;

        if (uri != null) {
            z0_2 dialog = (z0_2) holder.a;
            SentryOptions sentryOptions = (SentryOptions) holder.b;
            Button button = (Button) holder.c;

            SentryFeedbackOptions feedbackOptions = dialog.e;
            ContentResolver contentResolver = dialog.getContext().getContentResolver();
            // -1 means the size is unknown. It never exceeds a non-negative limit, so the
            // screenshot is accepted here and the limit is applied when the feedback is captured.
            long size = -1;
            try {
                // All columns are requested with no selection. A null cursor skips the read and
                // leaves size at -1.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            // The provider may omit the _size column or leave it null. Size then
                            // stays -1.
                            if (sizeIndex != -1) {
                                if (!cursor.isNull(sizeIndex)) {
                                    size = cursor.getLong(sizeIndex);
                                }
                            }
                        }
                    } catch (Throwable error) {
                        // Close on failure, attaching any close error as suppressed so the
                        // original error is the one rethrown.
                        try {
                            cursor.close();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }
                        throw error;
                    }
                    // The success path closes here. Together with the catch, this releases the
                    // cursor whichever way the block ends.
                    cursor.close();
                }
            } catch (Throwable e) {
                io.sentry.util.a_2.t(e);
                // Errors rethrown by the inner block also land here, so a failed read or close is
                // logged as a warning instead of thrown.
                sentryOptions
                        .getLogger()
                        .j(
                                SentryLevel.WARNING,
                                "Unable to determine the size of the selected screenshot, the attachment size limit is applied when the feedback is captured.",
                                e);
                // Reset so that any failure, even after getLong succeeded, counts as an unknown
                // size.
                size = -1;
            }
            // Too large: warn and show a toast, then return before i is set, so any earlier
            // selection stays.
            if (size > sentryOptions.getMaxAttachmentSize()) {

                // Example: with a limit of 1000 bytes, a size of 1500 logs 1000 in the message and
                // returns. A size of 800, or an unknown -1, falls through and is stored.
                sentryOptions
                        .getLogger()
                        .q(
                                SentryLevel.WARNING,
                                "Selected screenshot is larger than the maxAttachmentSize of %d bytes, dropping it.",
                                new Object[] {sentryOptions.getMaxAttachmentSize()});

                // The toast shows the options' v text, which is separate from the u label set on
                // success.
                Toast.makeText(dialog.getContext(), feedbackOptions.v, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only an accepted uri is stored, and only then does the button label change.
            dialog.i = uri;
            button.setText(feedbackOptions.u);
        }
    }

    @Override
    public void b() {
        // Acts only if the activity is still reachable, c is set, d is true, a(activity) is false
        // and showUserInterface is not TRUE.
        FeedbackShakeIntegration feedbackShakeIntegration = (FeedbackShakeIntegration) target;

        // Stays null when e is unset or its referent is gone, which fails the first check below.
        Activity activity = null;
        Reference maybeActivity = feedbackShakeIntegration.e;
        // The activity is held through a Reference and may already be cleared.
        if (maybeActivity != null) activity = (Activity) maybeActivity.get();
        // Read at call time. A null value is not TRUE, so it does not block the shake.
        Boolean showUserInterface = io.sentry.android.core.H_2.e.d;
        if (activity != null
                && feedbackShakeIntegration.c != null
                && feedbackShakeIntegration.d
                && !feedbackShakeIntegration.a(activity)
                && !Boolean.TRUE.equals(showUserInterface)) {
            // runOnUiThread runs the task at once on the UI thread, otherwise it posts it there.
            activity.runOnUiThread(new DispatchTask(feedbackShakeIntegration, activity, 4));
        }
    }

    /**
     * Feeds the span to the performance collector first, then decides whether the tracer may
     * finish.
     */
    @Override
    public void c(u1 span) {
        r1_2 tracer = (r1_2) target;

        // Optional: with no collector, the span only feeds the finish decision below.
        CompositePerformanceCollector collector = tracer.q;
        if (collector != null) {
            collector.b(span);
        }

        q1_2 finishState = tracer.f;
        TransactionOptions transactionOptions = tracer.r;
        // With h set, the tracer finishes through p(). If g is also set, it waits until no child
        // has f false and b null.
        if (transactionOptions.h != null) {
            if (transactionOptions.g) {
                // Wait while any child span is still unfinished.
                ListIterator iterator = tracer.c.listIterator();
                // Example: children (f true) and (f false, b set) let the loop finish. A child
                // with f false and b null returns before p().
                while (iterator.hasNext()) {
                    u1 child = (u1) iterator.next();
                    if (!child.f && child.b == null) return;
                }
            }
            // Reached when h is set and either g is false or no child is still open.
            tracer.p();
        } else if (finishState.a) {
            // Without h, finishing also needs finishState.a; its b is passed along with a null
            // second argument.
            tracer.v(finishState.b, null);
        }
    }

    /**
     * Returns 1 if the codec can handle the format, else 0. The mime type may match either
     * format.n or the value from h1.v_2.b.
     */
    @Override
    public int d(Object obj) {
        V0.o_2 format = (V0.o_2) target;
        h1.n_2 codecInfo = (h1.n_2) obj;

        String mimeType = codecInfo.b;

        // Example: if codecInfo.b equals format.n, the name check passes even when
        // h1.v_2.b(format) differs. Only when both differ does 0 return, before c and d run.
        if (!(mimeType.equals(format.n)) && !(mimeType.equals(h1.v_2.b(format)))) {
            return 0;
        }
        // Both checks must pass; c is called with false.
        if (!codecInfo.c(format, false) || !codecInfo.d(format)) {
            return 0;
        }
        return 1;
    }

    /**
     * Kind 14 uses the f7.f_2 target; any other kind uses f7.g_2.
     */
    @Override
    public void e(Object obj) {
        switch (kind) {
            // Both branches pass the same object to invoke; only the target's type differs.
            case 14 -> ((f7.f_2) target).invoke(obj);
            default -> ((f7.g_2) target).invoke(obj);
        }
    }

    /**
     * Returns target itself. The cast only checks its type and throws for anything that is not
     * X0_2.
     */
    @Override
    public Object f() {
        return (X0_2) target;
    }

    /**
     * Order: callback, then requested size, then getSurface, so the surface is obtained after the
     * producer is sized.
     */
    @Override
    public void g(F0 request) {
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) target;
        // A null request fails here, before the producer is changed.
        Intrinsics.checkNotNullParameter(request, "request");
        producer.setCallback(new V7.h_2(request, 16));
        // Example: a request size of 1280 by 720 sets the producer to exactly 1280 by 720.
        Size size = request.b;
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        // A null surface throws here, so request.a never receives null.
        Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
        // Each call creates its own single-thread executor.
        request.a(surface, Executors.newSingleThreadExecutor(), new I.c_2(surface, 2));
    }

    /**
     * Kinds 0 to 3 forward to player listeners, kind 9 stores the target on the analytics listener, and any
     * other kind adds counters.
     */
    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0 -> ((V0.L_2) value).onCues((X0.c_2) target);
            // mediaMetadata is read when the listener is invoked, so each listener sees the
            // player's value at that moment.
            case 1 -> ((V0.L_2) value).onMediaMetadataChanged(((PlayerComponentListener) target).player.mediaMetadata);
            case 2 -> ((V0.L_2) value).onMetadata((V0.E_2) target);
            case 3 -> ((V0.L_2) value).onCues((List) target);
            // Kind 9 notifies nothing; it assigns the target to the listener's o field.
            case 9 -> ((d1.h_2) value).o = (V0.H_2) target;
            default -> {
                DecoderCounters counters = (DecoderCounters) target;
                d1.h_2 analyticsListener = (d1.h_2) value;
                // Adds to running totals, so the same counters delivered twice are counted twice.
                analyticsListener.y += counters.droppedBuffers;
                // Example: counters with 2 dropped and 30 rendered raise y by 2 and z by 30.
                analyticsListener.z += counters.renderedOutputBuffers;
            }
        }
    }

    /**
     * Only the default kind uses task: it checks it is not null, then closes the target.
     */
    @Override
    public void k(C4.i_2 task) {
        switch (kind) {
            // Kinds 5, 6 and 7 ignore task entirely.
            case 5 -> com.google.firebase.messaging.C_2.b((Intent) target);
            case 6 -> ((com.google.firebase.messaging.E_2) target).b.d(null);
            // false lets an execution already in progress run to completion.
            case 7 -> ((ScheduledFuture<?>) target).cancel(false);
            default -> {
                S6.d_2 closeable = (S6.d_2) target;
                Intrinsics.checkNotNullParameter(task, "it");
                closeable.close();
            }
        }
    }

    /**
     * Falls back to toString() when the localized message is null, so the callback never receives
     * null.
     */
    @Override
    public void o(Exception exception) {
        Function1 callback = (Function1) target;
        String message = exception.getLocalizedMessage();
        callback.invoke(message == null ? exception.toString() : message);
    }

    @Override
    public void run(IScope scope) {
        // Kind 22 and the default both wrap their target and the scope in a C.h_2 passed to
        // withTransaction, with tags 19 and 22.
        switch (kind) {
            case 22 -> {
                ITransaction transaction = (ITransaction) target;
                scope.withTransaction(new C.h_2(transaction, scope, 19));
            }
            // Kinds 24 and 26 hand target and scope to static helpers unchanged.
            case 24 -> InternalSentrySdk.f((AtomicReference) target, scope);
            case 25 -> {
                io.sentry.android.core.b0_2 tracker = (io.sentry.android.core.b0_2) target;
                AtomicLong lastEventTime = tracker.a;
                // 0 means nothing is recorded yet. Only then is the value seeded from the session
                // start, so a recorded time is never overwritten.
                if (lastEventTime.get() == 0) {
                    Session scopeSession = scope.getSession();
                    // A missing session or start date leaves the value at 0.
                    if (scopeSession != null) {
                        // Example: a session started at 5000 ms sets the value to 5000. A later
                        // call sees a non-zero value and keeps it.
                        Date started = scopeSession.a;
                        if (started != null) {
                            lastEventTime.set(started.getTime());
                        }
                    }
                }
            }
            case 26 -> SentryAndroid.b((AtomicBoolean) target, scope);
            default -> {
                io.sentry.android.core.internal.gestures.h_2 gestureListener =
                        (io.sentry.android.core.internal.gestures.h_2) target;
                scope.withTransaction(new C.h_2(gestureListener, scope, 22));
            }
        }
    }
}
