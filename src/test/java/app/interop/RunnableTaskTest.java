/*
 * Robolectric tests that drive RunnableTask through its kinds, where the integer given as
 * RunnableTask's third argument matches the kind each test names, and check the side effects on
 * trackers, task results, dispatchers, emitters, sign-in and measurement settings. Most checks
 * append what they see to the shared got list and then compare it by position. The class
 * implements ApiClient and MeasurementApi, so sign-in and measurement code calls back into the
 * overrides near the end, and those overrides log into got too. Work posted to the main looper
 * only runs when a test idles it.
 */
package app.interop;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Context;
import android.os.*;
import android.view.View;
import androidx.recyclerview.widget.*;
import java.lang.ref.ReferenceQueue;
import java.util.*;
import java.util.concurrent.*;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import api.ApiClient;
import auth.SignInReply;
import bytes.ImmutableBytes;
import client.*;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import common.ConnectionStatus;
import dispatch.BoundedDispatcher;
import drawing.DrawTracker;
import emitter.EventListener;
import engine.*;
import internal.*;
import measurement.*;
import messenger.*;
import packets.EnginePacket;
import parser.ProtocolPacket;
import holder.ValueHolder;
import signin.*;
import support.*;
import tasks.*;
import transports.*;
import websocket.ListenerBridge;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest implements ApiClient, MeasurementApi {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so got starts empty in every test; signIn
     * also clears it before each run.
     */
    List<Object> got = new ArrayList<>();

    @Test
    public void kind0ProgressReachesTrackerAndToString() {
        ProgressTracker t = new ProgressTracker();
        TrackedFuture f = new TrackedFuture();
        // With null labels, completing the future records nothing: finished stays null and busy
        // stays false.
        t.track(f, null, null, null);
        f.set(0.5f);
        assertTrue(t.finished == null && !t.busy.get());
        f = new TrackedFuture();
        // With labels s, d and o, completion stores finished as [s, d, value, o] and published as
        // the value, so 1.5 appears in both places.
        ProgressCallback cb = t.track(f, "s", "d", "o");
        f.set(1.5f);
        assertEquals("[s, d, 1.5, o] 1.5 false", Arrays.toString(t.finished) + " " + t.published + " " + t.busy);
        assertEquals("RunnableTask{" + cb + "}", new RunnableTask(f, cb, 0).toString());
        f = new TrackedFuture();
        // Running the task before its future is done makes the tracker record a failure whose
        // message names the future.
        new RunnableTask(f, t.track(f, null, null, null), 0).run();
        assertEquals("Future was expected to be done: " + f, t.failure.getMessage());
        Exception e = new Exception();
        f.setException(e);
        assertTrue(t.failure == e && t.busy.get());
    }

    @Test
    public void kinds1And2Tasks() {
        TaskResult src = new TaskResult(), inner = new TaskResult();
        TaskListener[] l = new TaskListener[1];
        // The listener records whether it received the source task and whether it runs while
        // holding the lock on the listener's handler; l[0] is filled in on the next line, before
        // setResult fires it.
        src.addCompleteListener(TaskExecutors.direct, task -> got.add(task == src && Thread.holdsLock(l[0].handler)));
        l[0] = src.listeners.peek();
        // The continuation compares by reference, so only the same "x" instance yields inner, and
        // out then takes on inner's result "y".
        TaskResult out = src.onSuccessTask(TaskExecutors.direct, r -> r == "x" ? inner : null);
        src.setResult("x");
        assertEquals(List.of(true), got);
        inner.setResult("y");
        assertEquals("y", out.getResult());
        Exception e = new Exception();
        TaskExecutionException wrapper = new TaskExecutionException(new Error());
        // A TaskExecutionException that wraps an Exception is unwrapped to its cause, one that
        // wraps an Error is kept as it is, a plain exception passes through, and
        // CancellationException cancels out.
        assertSame(e, forward(r -> { throw new TaskExecutionException(e); }).getException());
        assertSame(wrapper, forward(r -> { throw wrapper; }).getException());
        assertSame(e, forward(r -> { throw e; }).getException());
        assertTrue(forward(r -> { throw new CancellationException(); }).isCanceled());
    }

    /**
     * Chains step onto a fresh source on the direct executor and completes the source with 1;
     * callers read out's state right away, so they rely on the step having already run.
     */
    static TaskResult forward(ContinuationStep step) {
        TaskResult src = new TaskResult(), out = src.onSuccessTask(TaskExecutors.direct, step);
        src.setResult(1);
        return out;
    }

    /**
     * The fake dispatcher only adds runnables to queue, so the test decides when workers run;
     * failCheck makes isDispatchNeeded throw, which exercises the worker's failure path.
     */
    static BoundedDispatcher dispatcher(List<Runnable> queue, boolean failCheck) {
        return new BoundedDispatcher(new CoroutineDispatcher() {
            public void dispatch(CoroutineContext c, Runnable r) {
                queue.add(r);
            }

            public boolean isDispatchNeeded(CoroutineContext c) {
                if (failCheck) throw new Error();
                return true;
            }
        }, 1);
    }

    @Test
    public void kind3WorkerRunsReportsAndYields() {
        List<Runnable> queue = new ArrayList<>();
        BoundedDispatcher d = dispatcher(queue, false), bad = dispatcher(queue, true);
        // Task n = 1 divides by zero; its exception reaches this handler, which logs the message
        // into got.
        Thread.currentThread().setUncaughtExceptionHandler((th, e) -> got.add(e.getMessage()));
        for (int i = 0; i < 20; i++) {
            int n = i;
            d.dispatch(d, () -> got.add(n / (n - 1)));
        }
        // The first worker run executes 16 tasks, including the one that fails, and then re-queues
        // itself; the second run finishes the last 4, bringing the total to 20.
        queue.remove(0).run();
        assertEquals(16, got.size());
        queue.remove(0).run();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(20, got.size());
        assertEquals(0, d.runningWorkers);
        // With 17 tasks the worker goes past its 16-task batch and consults isDispatchNeeded; the
        // Error it throws comes out of run as IllegalStateException, and runningWorkers still
        // drops back to 0.
        for (int i = 0; i < 17; i++) bad.dispatch(bad, () -> {});
        assertThrows(IllegalStateException.class, queue.remove(0)::run);
        assertEquals(0, bad.runningWorkers);
    }

    @Test
    public void kind5RunsTaskOwningGuard() {
        ThreadGuard g = new ThreadGuard(Runnable::run);
        RuntimeException boom = new RuntimeException();
        // The executor runs tasks inline, so owner holds the test thread while the task runs.
        g.execute(() -> got.add(g.owner.get()));
        // A task's exception propagates unchanged, and the guard still accepts the next task
        // afterwards.
        assertSame(boom, assertThrows(RuntimeException.class, () -> g.execute(() -> { throw boom; })));
        g.execute(() -> got.add("next"));
        assertEquals(List.of(Thread.currentThread(), "next"), got);
    }

    @Test
    public void kinds6To11Events() {
        EventEmitter io = new EventEmitter(), req = new EventEmitter();
        io.on("packet", a -> got.add(a[0]));
        // Only the first ack call emits a packet; the second adds nothing, so after remove(0) the
        // list is empty again.
        AckCallback ack = new AckCallback(new ClientSocket("/n", io, Runnable::run), 7);
        ack.call("a", 1);
        ack.call("b");
        ProtocolPacket p = (ProtocolPacket) got.remove(0);
        // The expected string joins the packet's type, id 7, namespace /n and JSON data.
        assertEquals("37/n[\"a\",1]", "" + p.type + p.id + p.nsp + p.data);
        EngineSocket s = new EngineSocket();
        EventListener l = a -> got.add("probe");
        s.on("upgrade", l).on("upgradeError", l);
        // Kind 7 removes l from the socket's listeners, so the emits that follow add no "probe".
        new RunnableTask(s, new EventListener[] {l}, 7).run();
        s.emit("upgrade").emit("upgradeError");
        EventEmitter poll = new EventEmitter();
        // The handler re-emits req's events on poll; an error becomes an EngineError with the
        // message "xhr poll error", whose cause is the argument only when that argument is an
        // Exception.
        new RequestHandler(poll, req);
        poll.on("responseHeaders", a -> got.add(a[0])).on("error", a -> got.add(a[0]));
        Exception e = new Exception();
        req.emit("responseHeaders", "h").emit("error", e).emit("error", "x");
        EngineError x = (EngineError) got.get(2);
        assertTrue(got.get(0) == "h" && ((EngineError) got.get(1)).getCause() == e && x.getCause() == null);
        assertEquals("xhr poll error", x.getMessage());
        WebSocketTransport ws = new WebSocketTransport();
        ws.on("packet", a -> got.add(a[0]));
        // A binary frame becomes a "message" packet whose data holds the raw bytes.
        new ListenerBridge(ws).onMessage(new ImmutableBytes(new byte[] {1, 2}));
        EnginePacket m = (EnginePacket) got.get(3);
        assertEquals("message[1, 2]", m.type + Arrays.toString((byte[]) m.data));
        MessengerConnection c = new MessengerConnection(ctx, new MeasurementHost(ctx, Looper.myLooper()).getServiceClient().connection);
        PendingRequest r = new PendingRequest(1);
        // The request is sent with a 1000 ms timeout; idling the looper for one second fires it,
        // which fails the request and clears binding.
        c.send(r, 1000);
        idleMainLooper(1, SECONDS);
        assertEquals("Timed out waiting for response", r.result.getException().getMessage());
        assertNull(c.binding);
    }

    @Test
    public void kind12StartsChangeAnimations() {
        g0_2 a = new g0_2(new View(ctx)), b = new g0_2(new View(ctx)), c = new g0_2(new View(ctx));
        i_2 anim = new i_2();
        anim.runChanges(new ArrayList<>(List.of(new g_2(a, b, 0, 0, 10, 20), new g_2(null, c, 0, 0, 0, 0))));
        // One looper task starts the queued changes; the first entry contributes a and b, and the
        // second, whose first holder is null, contributes only c.
        shadowOf(Looper.myLooper()).runOneTask();
        assertEquals(List.of(a, b, c), anim.r);
        assertTrue(anim.n.isEmpty());
        idleMainLooper(1, SECONDS);
        assertTrue(anim.r.isEmpty());
    }

    public void getRemoteService(AccountAccessor acc, Set scopes) {
        got.add(acc);
    }

    public void disconnect() {
        got.add("disconnect");
    }

    public IBinder asBinder() {
        return null;
    }

    public Bundle getSessionData(AppMetadata md) {
        return new Bundle();
    }

    /**
     * Concatenates the property name, the expired event name and the appId; kinds18To23Measurement
     * expects "pexpnull", which shows that appId is null there.
     */
    public void setConditionalProperty(ConditionalProperty p, AppMetadata md) {
        got.add(p.property.name + p.expiredEvent.name + md.appId);
    }

    /**
     * Builds a connected ApiConnection whose failure listeners log error codes, runs kind 13 on a
     * SignInReply, and returns got when the first entry is an error code, or otherwise the
     * accessor the connection kept.
     */
    Object signIn(int status, int resolved, IBinder binder) {
        ApiConnection conn = new ApiConnection(this);
        conn.connected = true;
        conn.failureListeners.add(st -> got.add(st.errorCode));
        got.clear();
        new RunnableTask(new SignInReply(new ConnectionStatus(status), new AccountResolution(new ConnectionStatus(resolved), binder)),
                new SignInHandler(conn, this, Set.of("s")), 13).run();
        return got.get(0) instanceof Integer ? got : conn.accountAccessor;
    }

    @Test
    public void kind13SignInResult() {
        Binder local = new Binder();
        AccountAccessor acc = new AccountAccessorProxy(local, "", 0);
        // Attaching the accessor locally lets the binder resolve to the same object, so assertSame
        // holds.
        local.attachInterface(acc, "com.google.android.gms.common.internal.IAccountAccessor");
        assertSame(acc, signIn(0, 0, local));
        assertEquals(List.of(acc, "disconnect"), got);
        assertEquals(List.of(8, "disconnect"), signIn(8, 0, local));
        assertEquals(List.of(5, "disconnect"), signIn(0, 5, local));
        // A failing overall status reports its own code (8), a failing resolution reports its code
        // (5), and a null binder is reported as 4; every path ends with disconnect.
        assertEquals(List.of(4, "disconnect"), signIn(0, 0, null));
    }

    @Test
    public void kinds4And14To17() {
        Set owners = ConcurrentHashMap.newKeySet();
        ReferenceQueue<Object> q = new ReferenceQueue<>();
        new TrackedReference(new Object(), q, owners, "res").enqueue();
        // Kind 4 drains the queue and removes the enqueued reference from owners.
        new RunnableTask(q, owners, 4).run();
        assertTrue(owners.isEmpty());
        ValueHolder h = new ValueHolder();
        View v = new View(ctx);
        DrawTracker t = new DrawTracker();
        t.pendingViews.add(v);
        new io.flutter.plugin.platform.D_2(v, t).onDraw();
        // Drawing and then idling empties pendingViews, sets finished and sets the FrameLimiter's
        // invalidated flag.
        idleMainLooper();
        assertTrue(t.finished && t.pendingViews.isEmpty() && rendering.FrameLimiter.getInstance().invalidated.get());
        new RunnableTask(h, "v", 14).run();
        got.add(h.value);
        new RunnableTask(Bundle.EMPTY, new browser.WarmupCallbackHolder(got::add), 16).run();
        new RunnableTask((functions.ValueConsumer) got::add, "w", 17).run();
        assertEquals(List.of("v", Bundle.EMPTY, "w"), got);
    }

    @Test
    public void kinds18To23Measurement() {
        MeasurementHost host = new MeasurementHost(ctx, Looper.myLooper());
        MeasurementSettings st = host.settings;
        ServiceClient sc = host.getServiceClient();
        Bundle b = new Bundle();
        b.putString("name", "p");
        host.initialize();
        // Pointing the service at this test routes setConditionalProperty into got.
        sc.service = this;
        new RunnableTask((N_2) got::add, new AppMeasurementDynamiteService(host), 18).run();
        b.putString("expired_event_name", "exp");
        // Kind 19 with the expired event name "exp" produces the single "pexpnull" entry.
        new RunnableTask(b, st, 19).run();
        b.putString("expired_event_name", "_bad");
        // The "_bad" name adds nothing to got.
        new RunnableTask(b, st, 19).run();
        new RunnableTask(false, st, 20).run();
        // A fresh MeasurementSettings reads enabled as false, so kind 20 persists the flag; the
        // kind 19 run after it adds nothing, which leaves got at two entries.
        assertFalse(new MeasurementSettings(host).enabled);
        new RunnableTask(b, st, 19).run();
        assertEquals("pexpnull", got.get(1));
        assertEquals(2, got.size());
        AppIdentity id = host.getIdentity();
        id.appInstanceId = "i";
        // Repeating "a" keeps the instance id, while changing to "b" clears it.
        new RunnableTask(st, "a", 21).run();
        new RunnableTask(st, "a", 21).run();
        assertEquals("i", id.appInstanceId);
        new RunnableTask(st, "b", 21).run();
        assertNull(id.appInstanceId);
        sc.connection.onServiceDisconnected(null);
        sc.connection.onConnectionFailed(new ConnectionStatus(7777));
        idleMainLooper();
        assertNull(sc.service);
        List bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        assertEquals(1, bound.size());
        // After the disconnect and the 7777 failure, the service is cleared, one connection is
        // bound and one timeout task is queued.
        assertEquals(1, ((ScheduledThreadPoolExecutor) sc.timeoutExecutor).getQueue().size());
        sc.timeoutExecutor.shutdownNow();
        // Once the timeout executor is shut down, a failure with code 8 leads to a second bound
        // connection.
        sc.connection.onConnectionFailed(new ConnectionStatus(8));
        idleMainLooper();
        assertEquals(2, bound.size());
    }
}
