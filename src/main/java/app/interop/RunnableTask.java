/*
 * Packs many small, unrelated jobs into one Runnable. run switches on kind and casts payload and
 * target to the types that branch expects, so whoever builds a task must pair kind with matching
 * objects or the cast throws ClassCastException. The branches cover future and task-continuation
 * callbacks, a batch loop for a bounded dispatcher, reference-queue draining, socket
 * acknowledgements and events, view animations, sign-in replies, and measurement settings and
 * reconnects. Any kind outside 0 to 22 falls into the default branch. toString has a custom form
 * only for kind 0.
 */
package app.interop;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import io.flutter.plugin.platform.D_2;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;

import api.ApiClient;
import auth.SignInReply;
import browser.WarmupCallbackHolder;
import bytes.ImmutableBytes;
import client.AckCallback;
import client.ClientSocket;
import common.ConnectionStatus;
import context.EmptyContext;
import coroutines.CoroutineSupport;
import dispatch.BoundedDispatcher;
import dispatch.DispatchSupport;
import drawing.DrawTracker;
import emitter.EventListener;
import engine.EngineError;
import engine.EngineSocket;
import executors.DirectExecutor;
import functions.ValueConsumer;
import helpers.LinkedValue;
import holder.ValueHolder;
import internal.AccountAccessor;
import internal.AccountAccessorProxy;
import internal.AccountResolution;
import internal.Checks;
import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.ConditionalProperty;
import measurement.EventHelper;
import measurement.EventRecord;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementSettings;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.UserAttribute;
import messenger.MessengerConnection;
import messenger.PendingRequest;
import messenger.RequestFailedException;
import packets.EnginePacket;
import parser.ProtocolPacket;
import rendering.FrameLimiter;
import runnables.ServiceTask;
import signin.ApiConnection;
import signin.SignInHandler;
import strings.TextFormat;
import support.EventEmitter;
import support.ThreadGuard;
import support.TrackedReference;
import tasks.CancelCallback;
import tasks.CompletionCallback;
import tasks.ContinuationStep;
import tasks.PendingTask;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskListener;
import tasks.TaskResult;
import threads.MainThread;
import transports.RequestHandler;
import transports.WebSocketTransport;
import websocket.ListenerBridge;

// Runs one of several small callbacks, selected by kind.
public final class RunnableTask implements Runnable {

    /**
     * Fixed at construction; selects the branch in both run and toString.
     */
    public final int kind;
    /**
     * Not final because kind 3 replaces it with each next task before it may re-dispatch this same
     * object.
     */
    public Object payload;
    public final Object target;

    /**
     * Stores kind, target and payload; the other constructor takes the same three values in a
     * different order.
     */
    public RunnableTask(int kind, Object target, Object payload, boolean unusedDisambiguator) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public RunnableTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public void run() {
        // The kind 21 branch clears it when no identity reset is needed.
        boolean resetNeeded = true;
        switch (this.kind) {
            // Delivers a completed future's Float progress to a ProgressCallback. A failure
            // already stored in the future's value as a FailureValue goes to onFailure without
            // calling get.
            case 0: {
                final Object output = ((TrackedFuture) this.payload).value;
                Throwable cause = null;
                if (output instanceof FailureValue) {
                    cause = ((FailureValue) output).exception;
                }
                if (cause == null) {
                    Object obj;
                    try {
                        TrackedFuture future = (TrackedFuture) this.payload;
                        // The future must already be done. An unfinished one raises
                        // IllegalStateException, which the Throwable catch below hands to
                        // onFailure; an ExecutionException passes on its cause instead.
                        if (!future.isDone()) {
                            throw new IllegalStateException(TextFormat.lenient("Future was expected to be done: %s", future));
                        }
                        // get is retried after each InterruptedException so the value is still
                        // read. The interrupt flag is then restored on both the success and the
                        // failure path, so the interruption is not lost.
                        boolean interrupted = false;
                        while (true) {
                            try {
                                obj = future.get();
                            } catch (InterruptedException e2) {
                                interrupted = true;
                                continue;
                            } catch (Throwable t) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw t;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    } catch (ExecutionException e3) {
                        ((ProgressCallback) this.target).onFailure(e3.getCause());
                        return;
                    } catch (Throwable t) {
                        ((ProgressCallback) this.target).onFailure(t);
                        return;
                    }
                    ProgressCallback callback = (ProgressCallback) this.target;
                    // Only a value of at least 1.0 touches the tracker. With 0.5 nothing is
                    // recorded. With 1.0, progress is set and refresh(false) runs under
                    // tracker.lock, and finish is called after the lock is released.
                    float f = ((Float) obj).floatValue();
                    if (f >= 1.0f) {
                        ProgressTracker tracker = callback.tracker;
                        synchronized (tracker.lock) {
                            tracker.progress = f;
                            tracker.refresh(false);
                        }
                        callback.tracker.finish(callback.source, callback.destination, ((Float) obj).floatValue(), callback.options);
                    }
                    // Reached only after a value was read; the onFailure paths return before this
                    // line.
                    callback.tracker.busy.set(false);
                } else {
                    ((ProgressCallback) this.target).onFailure(cause);
                }
                return;
            }
            // Calls the listener's onComplete with the payload task while holding the listener's
            // handler as the monitor.
            case 1: {
                synchronized (((TaskListener) this.target).handler) {
                    ((CompletionCallback) ((TaskListener) this.target).listener).onComplete((PendingTask) this.payload);
                    return;
                }
            }
            // Chains a continuation: the handler maps the payload task's result to a new task, and
            // that task's outcome is then forwarded to the same TaskListener.
            case 2: {
                final TaskListener forwarding = (TaskListener) this.target;
                TaskResult w;
                try {
                    ContinuationStep callable = (ContinuationStep) forwarding.handler;
                    w = callable.apply(((PendingTask) this.payload).getResult());
                } catch (TaskExecutionException t) {
                    // A wrapped Exception cause is forwarded unwrapped; any other cause leaves the
                    // wrapper itself as the exception.
                    if (t.getCause() instanceof Exception) {
                        forwarding.setException((Exception) t.getCause());
                        return;
                    } else {
                        forwarding.setException(t);
                    }
                    return;
                } catch (CancellationException cancel) {
                    // A CancellationException from the continuation cancels the forwarding
                    // listener instead of failing it.
                    forwarding.cancel();
                    return;
                } catch (Exception task) {
                    forwarding.setException(task);
                    return;
                }
                // The listener is attached to the new task for success, failure and cancellation,
                // all on the direct executor. Only after all three are attached are the new task's
                // listeners flushed.
                DirectExecutor executor = TaskExecutors.direct;
                w.addSuccessListener(executor, forwarding);
                w.addFailureListener(executor, forwarding);
                w.listeners.add(new TaskListener((Executor) executor, ((CancelCallback) forwarding)));
                w.flushListeners();
                return;
            }
            // Runs the payload, then keeps pulling tasks from the dispatcher on this thread until
            // nextTask returns null. A task's exception goes to handleException and the loop
            // carries on.
            case 3: {
                int i = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable exception) {
                            CoroutineSupport.handleException(exception, EmptyContext.INSTANCE);
                        }
                        Runnable next = ((BoundedDispatcher) this.target).nextTask();
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                        // after 16 tasks in a row, give the thread back if the dispatcher wants it
                        if (++i >= 16) {
                            // i is never reset, so once it reaches 16 the check repeats after
                            // every later task: at i = 16, 17 and 18, isDispatchNeeded is asked
                            // each time.
                            BoundedDispatcher dispatcher = (BoundedDispatcher) this.target;
                            if (DispatchSupport.isDispatchNeeded(dispatcher.delegate, dispatcher)) {
                                BoundedDispatcher again = (BoundedDispatcher) this.target;
                                // This object is dispatched again with payload already set to the
                                // next task, so the batch resumes through the delegate. Returning
                                // here keeps the current thread from running that task as well.
                                DispatchSupport.dispatch(again.delegate, again, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Only a throwable escaping nextTask or the re-dispatch reaches here. It
                    // lowers RUNNING_WORKERS under dispatcher.lock before rethrowing; the normal
                    // null return does not touch the count in this method.
                    BoundedDispatcher dispatcher = (BoundedDispatcher) this.target;
                    synchronized (dispatcher.lock) {
                        BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(dispatcher);
                    }
                    throw t;
                }
            }
            // Drains the reference queue for as long as the target set is non-empty;
            // queue.remove() blocks until a reference is enqueued.
            case 4: {
                ReferenceQueue queue = (ReferenceQueue) this.payload;
                while (true) {
                    if (!((Set) this.target).isEmpty()) {
                        try {
                            TrackedReference reference = (TrackedReference) queue.remove();
                            // A reference is cleared only if it was still in its owners set, so
                            // one that was removed earlier, or that arrives twice, is skipped.
                            if (reference.owners.remove(reference)) {
                                reference.clear();
                                // getClass() is called only for its effect: it throws
                                // NullPointerException when resource is null.
                                reference.resource.getClass();
                            }
                        } catch (InterruptedException e2) {
                            // interruption is ignored; draining goes on until the set is empty
                        }
                    } else
                        break;
                }
                return;
            }
            // Runs target while the guard's owner holds the current thread. The getAndSet must
            // find no previous owner, or checkState fails before the task runs.
            case 5: {
                final ThreadGuard guard = (ThreadGuard) this.payload;
                Checks.checkState(((AtomicReference) guard.owner).getAndSet(Thread.currentThread()) == null);
                Runnable task = (Runnable) this.target;
                try {
                    task.run();
                } catch (Throwable t) {
                    // On failure the owner is reset and the guard released as well. Any throwable
                    // from that cleanup is attached as suppressed, so the task's own exception is
                    // the one thrown.
                    try {
                        ((AtomicReference) guard.owner).set(null);
                        guard.release();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                ((AtomicReference) guard.owner).set(null);
                guard.release();
                return;
            }
            // Sends an acknowledgement at most once: sent[0] is set before sending, so a second
            // run with the same callback does nothing.
            case 6: {
                Object[] args = (Object[]) this.payload;
                AckCallback callback = (AckCallback) this.target;
                if (!callback.sent[0]) {
                    callback.sent[0] = true;
                    Logger logger = ClientSocket.LOGGER;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(String.format("sending ack %s", args.length != 0 ? args : null));
                    }
                    JSONArray jsonArgs = new JSONArray();
                    for (Object arg : args) {
                        jsonArgs.put(arg);
                    }
                    // The arguments go into the JSONArray in their original order, inside a packet
                    // of type 3 tagged with the callback's ackId.
                    ProtocolPacket packet = new ProtocolPacket(3, jsonArgs);
                    packet.id = callback.ackId;
                    callback.socket.sendPacket(packet);
                    return;
                }
                return;
            }
            // Detaches the listener held in toClose[0] from both upgrade events. The element is
            // read when this runs, not when the task was built.
            case 7: {
                final EventEmitter socket = (EngineSocket) this.payload;
                final EventListener[] toClose = (EventListener[]) this.target;
                socket.off("upgrade", toClose[0]);
                socket.off("upgradeError", toClose[0]);
                return;
            }
            // Times out one request. Under the connection's monitor the id is looked up; if it is
            // still pending, it is removed, failed with RequestFailedException, and maybeUnbind is
            // called. An id already gone from pendingRequests leaves nothing to do.
            case 8: {
                final MessengerConnection self = (MessengerConnection) this.payload;
                final int what = ((PendingRequest) this.target).requestId;
                synchronized (self) {
                    final PendingRequest request = (PendingRequest) self.pendingRequests.get(what);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + what);
                        self.pendingRequests.remove(what);
                        request.fail(new RequestFailedException("Timed out waiting for response", null));
                        self.maybeUnbind();
                    }
                    return;
                }
            }
            // Re-emits the first payload element as responseHeaders; an empty array throws
            // ArrayIndexOutOfBoundsException.
            case 9: {
                Object[] headers = (Object[]) this.payload;
                RequestHandler polling = (RequestHandler) this.target;
                polling.emitter.emit("responseHeaders", headers[0]);
                return;
            }
            // The first payload element becomes the cause of the xhr poll error only if it is an
            // Exception. An empty array or any other type gives a null cause.
            case 10: {
                final Object[] xhr = (Object[]) this.payload;
                Exception error = null;
                if (xhr.length > 0 && xhr[0] instanceof Exception) {
                    error = (Exception) xhr[0];
                }
                RequestHandler polling = (RequestHandler) this.target;
                final EventEmitter emitter = polling.emitter;
                // Null check on the emitter; the result is discarded.
                emitter.getClass();
                emitter.emit("error", new EngineError("xhr poll error", error));
                return;
            }
            // Copies the buffer into a byte array and emits it on the bridge's transport as a
            // message packet.
            case 11: {
                final EventEmitter transport = (WebSocketTransport) ((ListenerBridge) this.target).transport;
                Object[] packetArgs = new Object[1];
                ImmutableBytes buffer = (ImmutableBytes) this.payload;
                byte[] data = buffer.toByteArray();
                packetArgs[0] = new EnginePacket("message", data);
                transport.emit("packet", packetArgs);
                return;
            }
            // Starts the animations for every queued entry, then clears the list and removes it
            // from instance.n.
            case 12: {
                androidx.recyclerview.widget.i_2 instance = (androidx.recyclerview.widget.i_2) this.target;
                ArrayList pendingRemovals = (ArrayList) this.payload;
                Iterator iterator = pendingRemovals.iterator();
                while (iterator.hasNext()) {
                    androidx.recyclerview.widget.g_2 pendingRemoval = (androidx.recyclerview.widget.g_2) iterator.next();
                    ArrayList changeAnimations = instance.r;
                    long duration = instance.f;
                    // The view of the holder in a, if there is one, moves by e - c horizontally
                    // and f - d vertically while fading to alpha 0. With c = 10 and e = 40 it
                    // shifts 30 pixels along X.
                    androidx.recyclerview.widget.g0_2 oldHolder = pendingRemoval.a;
                    View view = oldHolder == null ? null : oldHolder.itemView;
                    androidx.recyclerview.widget.g0_2 newHolder = pendingRemoval.b;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    if (view != null) {
                        ViewPropertyAnimator oldViewAnim = view.animate().setDuration(duration);
                        changeAnimations.add(pendingRemoval.a);
                        oldViewAnim.translationX((float)(pendingRemoval.e - pendingRemoval.c));
                        oldViewAnim.translationY((float)(pendingRemoval.f - pendingRemoval.d));
                        oldViewAnim.alpha(0.0f).setListener(new androidx.recyclerview.widget.f_2(instance, pendingRemoval, oldViewAnim, view, 0)).start();
                    }
                    // The view of the holder in b returns to zero translation and full alpha over
                    // the same duration. Each holder is added to instance.r before its animation
                    // starts.
                    if (newView != null) {
                        final ViewPropertyAnimator newViewAnim = newView.animate();
                        changeAnimations.add(pendingRemoval.b);
                        newViewAnim.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new androidx.recyclerview.widget.f_2(instance, pendingRemoval, newViewAnim, newView, 1)).start();
                    }
                }
                // The list is cleared only after the loop, so it is not modified while its
                // iterator is in use.
                pendingRemovals.clear();
                instance.n.remove(pendingRemovals);
                return;
            }
            // Handles a sign-in reply, where error code 0 means success. Every normal exit ends
            // with signInClient.disconnect().
            case 13: {
                SignInHandler signinCoordinator = (SignInHandler) this.target;
                SignInReply result = (SignInReply) this.payload;
                ConnectionStatus signInResult = result.status;
                if (signInResult.errorCode == 0) {
                    AccountResolution resolveAccountResponse = result.resolution;
                    // A successful reply must carry an account resolution; checkNotNull fails
                    // otherwise.
                    Checks.checkNotNull(resolveAccountResponse);
                    final ConnectionStatus resolveAccountResult = resolveAccountResponse.status;
                    // A successful sign-in with a failed resolution is reported through
                    // onSignInFailed, using the resolution's status.
                    if (resolveAccountResult.errorCode != 0) {
                        final String resolveAndReport = String.valueOf(resolveAccountResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resolveAndReport),
                                new Exception());
                        signinCoordinator.apiConnection.onSignInFailed(resolveAccountResult);
                        signinCoordinator.signInClient.disconnect();
                        return;
                    }
                    ApiConnection connection = signinCoordinator.apiConnection;
                    final IBinder accessorBinder = resolveAccountResponse.accessorBinder;
                    AccountAccessor accountAccessor = null;
                    // queryLocalInterface returns the local object when the binder belongs to this
                    // process; any other result is wrapped in AccountAccessorProxy. A null binder
                    // leaves the accessor null.
                    if (accessorBinder != null) {
                        final IInterface iInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (iInterface instanceof AccountAccessor) {
                            accountAccessor = (AccountAccessor) iInterface;
                        }
                        else {
                            accountAccessor = new AccountAccessorProxy(accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                    }
                    final Set scopes = signinCoordinator.requestedScopes;
                    // A missing accessor or scope set fails sign-in with a new
                    // ConnectionStatus(4).
                    if (accountAccessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.onSignInFailed(new ConnectionStatus(4));
                    }
                    else {
                        connection.accountAccessor = accountAccessor;
                        connection.scopes = scopes;
                        // Accessor and scopes are stored first. getRemoteService runs now only if
                        // the connection is already connected.
                        if (connection.connected) {
                            ((ApiClient) connection.client).getRemoteService(accountAccessor, scopes);
                        }
                    }
                }
                else {
                    signinCoordinator.apiConnection.onSignInFailed(signInResult);
                }
                signinCoordinator.signInClient.disconnect();
                return;
            }
            // Stores target into the payload holder.
            case 14: {
                ValueHolder holder = (ValueHolder) this.payload;
                holder.value = this.target;
                return;
            }
            // Must run on the main thread. It marks the limiter invalidated and the tracker
            // finished, removes payload as a draw listener from target.b's view tree observer, and
            // empties pendingViews.
            case 15: {
                final FrameLimiter limiter = FrameLimiter.getInstance();
                // Null check on the shared limiter; the result is discarded.
                limiter.getClass();
                MainThread.ensure();
                limiter.invalidated.set(true);
                ((DrawTracker) ((D_2) this.target).c).finished = true;
                ((D_2) this.target).b.getViewTreeObserver().removeOnDrawListener((D_2) this.payload);
                ((DrawTracker) ((D_2) this.target).c).pendingViews.clear();
                return;
            }
            // Forwards the payload Bundle to the holder's callback.
            case 16: {
                WarmupCallbackHolder holder = (WarmupCallbackHolder) this.target;
                holder.callback.onWarmupCompleted((Bundle)this.payload);
                return;
            }
            // Passes target to the payload consumer.
            case 17: {
                final ValueConsumer consumer = (ValueConsumer) this.payload;
                consumer.accept(this.target);
                return;
            }
            // Verifies the worker thread and initialization before reading app metadata. It then
            // runs a ServiceTask of kind 11 through runOnService, carrying that metadata and the
            // payload callback.
            case 18: {
                final AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.target;
                final ServiceClient serviceClient = service.e.getServiceClient();
                final com.google.android.gms.internal.measurement.N_2 callback = (com.google.android.gms.internal.measurement.N_2) this.payload;
                serviceClient.verifyWorkerThread();
                serviceClient.verifyInitialized();
                final AppMetadata metadata = serviceClient.getAppMetadata(false);
                serviceClient.runOnService(new ServiceTask(serviceClient, metadata, callback, 11));
                return;
            }
            // Clears a conditional property named in the bundle; the name must be non-empty.
            case 19: {
                final MeasurementSettings settings = (MeasurementSettings) this.target;
                settings.verifyWorkerThread();
                settings.verifyInitialized();
                final Bundle bundle = (Bundle) this.payload;
                final String name = bundle.getString("name");
                Checks.checkNotEmpty(name);
                final MeasurementHost host = (MeasurementHost) settings.host;
                // While measurement is disabled, only a notice is logged and nothing is sent.
                if (!host.isEnabled()) {
                    final MeasurementLog log = host.log;
                    MeasurementHost.requireInitialized(log);
                    log.notice.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                final UserAttribute attribute = new UserAttribute(0L, null, name, "");
                final EventRecord expiredEvent;
                // An IllegalArgumentException from buildEvent ends the task quietly, and no
                // property is sent.
                try {
                    final EventHelper helper = host.eventHelper;
                    MeasurementHost.requireRegistered(helper);
                    expiredEvent = helper.buildEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                }
                catch (IllegalArgumentException ex) {
                    return;
                }
                // The bundle's creation_timestamp is used both for the expired event and for the
                // property itself.
                final ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), "", attribute, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                host.getServiceClient().sendConditionalProperty(property);
                return;
            }
            // Passes the payload to setEnabled with true as the second argument.
            case 20: {
                final MeasurementSettings settings = (MeasurementSettings) this.target;
                settings.setEnabled((Boolean) this.payload, true);
                return;
            }
            // Sets the identity's current id to target and resets state only on a real change. A
            // previous "a" replaced by "b" resets; a previous null, or the same id again, does
            // not.
            case 21: {
                final MeasurementHost host = (MeasurementHost) ((MeasurementSettings) this.payload).host;
                final AppIdentity identity = host.getIdentity();
                final String previous = identity.currentId;
                if (previous == null || previous.equals(this.target)) {
                    resetNeeded = false;
                }
                // The new id is stored before resetState is called.
                identity.currentId = (String)this.target;
                if (resetNeeded) {
                    host.getIdentity().resetState();
                    return;
                }
                return;
            }
            // Forwards the payload ComponentName to handleDisconnect.
            case 22: {
                final ServiceClient serviceClient = ((ServiceConnectionHandler) this.target).client;
                serviceClient.handleDisconnect((ComponentName) this.payload);
                return;
            }
            // Any kind not listed above lands here. The service reference is dropped first. Error
            // code 7777 schedules a retry; any other code reconnects at once.
            default: {
                final ServiceClient serviceClient = ((ServiceConnectionHandler) this.target).client;
                serviceClient.service = null;
                final ConnectionStatus status = (ConnectionStatus) this.payload;
                if (status.errorCode == 7777) {
                    // The one-thread scheduled executor is created on first use and kept on the
                    // client for later retries.
                    if (serviceClient.timeoutExecutor == null) {
                        serviceClient.timeoutExecutor = Executors.newScheduledThreadPool(1);
                    }
                    // The delay is MeasurementFlags.reconnectDelay, read as a Long and taken in
                    // milliseconds.
                    serviceClient.timeoutExecutor.schedule(new io.sentry.V_2(this, 17), ((Long) MeasurementFlags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                serviceClient.reconnect();
            }
        }
    }

    /**
     * Only kind 0 gets a custom form: the simple class name with the callback appended as a new
     * LinkedValue at the builder's tail. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 0: {
                final ToStringBuilder helper = new ToStringBuilder(RunnableTask.class.getSimpleName());
                final ProgressCallback callback = (ProgressCallback) this.target;
                LinkedValue entry = new LinkedValue(28, false);
                ((LinkedValue) helper.tail).next = entry;
                helper.tail = entry;
                entry.value = callback;
                return helper.toString();
            }
        }
    }
}
