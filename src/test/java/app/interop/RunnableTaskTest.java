package app.interop;

import static org.junit.Assert.*;

import java.lang.ref.ReferenceQueue;
import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import browser.WarmupCallbackHolder;
import context.EmptyContext;
import dispatch.BoundedDispatcher;
import holder.ValueHolder;
import support.ThreadGuard;
import support.TrackedReference;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {
    @Test
    public void kind0FinishedProgressReachesTrackerAndToString() {
        ProgressTracker t = new ProgressTracker();
        TrackedFuture f = new TrackedFuture();
        ProgressCallback cb = t.track(f, "src", "dst", "opt");
        assertTrue(t.busy.get());
        f.set(1.5f);
        assertEquals("[src, dst, 1.5, opt]", Arrays.toString(t.finished));
        assertEquals(1.5f, t.published, 0);
        assertFalse(t.busy.get());
        assertEquals("RunnableTask{" + cb + "}", new RunnableTask(f, cb, 0).toString());
        assertTrue(new RunnableTask(f, cb, 1).toString().startsWith("app.interop.RunnableTask@"));
        TrackedFuture low = new TrackedFuture();
        t.finished = null;
        t.track(low, null, null, null);
        low.set(0.5f);
        assertNull(t.finished);
        assertFalse(t.busy.get());
    }

    @Test
    public void kind0FailuresGoToCallback() {
        ProgressTracker t = new ProgressTracker();
        TrackedFuture f = new TrackedFuture();
        ProgressCallback cb = t.track(f, null, null, null);
        new RunnableTask(f, cb, 0).run();
        assertEquals("Future was expected to be done: " + f, t.failure.getMessage());
        Exception e = new Exception();
        f.setException(e);
        assertSame(e, t.failure);
        assertTrue(t.busy.get());
        TrackedFuture c = new TrackedFuture();
        t.track(c, null, null, null);
        c.cancel(true);
        assertTrue(t.failure instanceof CancellationException);
    }

    @Test
    public void kind1CompletionUnderLockAndKind2Forwarding() {
        TaskResult src = new TaskResult();
        boolean[] locked = new boolean[1];
        TaskListener[] l = new TaskListener[1];
        src.addCompleteListener(TaskExecutors.direct, task -> locked[0] = task == src && Thread.holdsLock(l[0].handler));
        l[0] = src.listeners.peek();
        TaskResult inner = new TaskResult();
        TaskResult out = src.onSuccessTask(TaskExecutors.direct, r -> r == "x" ? inner : null);
        src.setResult("x");
        assertTrue(locked[0]);
        assertFalse(out.isComplete());
        inner.setResult("y");
        assertEquals("y", out.getResult());
    }

    static TaskResult forward(ContinuationStep step) {
        TaskResult src = new TaskResult();
        TaskResult out = src.onSuccessTask(TaskExecutors.direct, step);
        src.setResult(1);
        return out;
    }

    @Test
    public void kind2FailureAndCancelBranches() {
        Exception cause = new Exception();
        assertSame(cause, forward(r -> { throw new TaskExecutionException(cause); }).getException());
        TaskExecutionException wrapper = new TaskExecutionException(new Error());
        assertSame(wrapper, forward(r -> { throw wrapper; }).getException());
        assertTrue(forward(r -> { throw new CancellationException(); }).isCanceled());
        assertSame(cause, forward(r -> { throw cause; }).getException());
        TaskResult failed = new TaskResult();
        failed.setException(cause);
        assertSame(cause, forward(r -> failed).getException());
        TaskResult canceled = new TaskResult();
        canceled.cancel();
        assertTrue(forward(r -> canceled).isCanceled());
    }

    static BoundedDispatcher dispatcher(List<Runnable> delegated, boolean failCheck) {
        return new BoundedDispatcher(new CoroutineDispatcher() {
            public void dispatch(CoroutineContext c, Runnable r) {
                delegated.add(r);
            }

            public boolean isDispatchNeeded(CoroutineContext c) {
                if (failCheck) throw new IllegalStateException();
                return true;
            }
        }, 1);
    }

    @Test
    public void kind3WorkerRunsReportsAndYields() {
        List<Runnable> delegated = new ArrayList<>();
        BoundedDispatcher d = dispatcher(delegated, false);
        List<Integer> ran = new ArrayList<>();
        Throwable[] reported = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((th, e) -> reported[0] = e);
        try {
            for (int i = 0; i < 20; i++) {
                int n = i;
                d.dispatch(EmptyContext.INSTANCE, () -> {
                    if (n == 1) throw new IllegalStateException("boom");
                    ran.add(n);
                });
            }
            assertEquals(1, delegated.size());
            delegated.remove(0).run();
            assertEquals(15, ran.size());
            assertEquals("boom", reported[0].getMessage());
            assertEquals(1, delegated.size());
            delegated.remove(0).run();
            assertEquals(19, ran.size());
            assertEquals(0, d.runningWorkers);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        BoundedDispatcher bad = dispatcher(delegated, true);
        for (int i = 0; i < 17; i++) bad.dispatch(EmptyContext.INSTANCE, () -> {});
        assertThrows(IllegalStateException.class, delegated.remove(0)::run);
        assertEquals(0, bad.runningWorkers);
    }

    @Test
    public void kind4CleanerDropsEnqueuedReferences() {
        Set owners = ConcurrentHashMap.newKeySet();
        ReferenceQueue<Object> q = new ReferenceQueue<>();
        new TrackedReference(new Object(), q, owners, "res").enqueue();
        new RunnableTask(q, owners, 4).run();
        assertTrue(owners.isEmpty());
        new TrackedReference(new Object(), q, owners, null).enqueue();
        assertThrows(NullPointerException.class, new RunnableTask(q, owners, 4)::run);
    }

    @Test
    public void kind5RunsTaskOwningGuard() {
        ThreadGuard g = new ThreadGuard(Runnable::run);
        Object[] owner = new Object[1];
        g.execute(() -> owner[0] = g.owner.get());
        assertSame(Thread.currentThread(), owner[0]);
        RuntimeException boom = new RuntimeException();
        assertSame(boom, assertThrows(RuntimeException.class, () -> g.execute(() -> { throw boom; })));
        assertNull(g.owner.get());
        g.execute(() -> owner[0] = "next");
        assertEquals("next", owner[0]);
        g.owner.set(new Thread());
        assertThrows(IllegalStateException.class, new RunnableTask(g, (Runnable) () -> owner[0] = "ran", 5)::run);
        assertEquals("next", owner[0]);
    }

    @Test
    public void kinds14To17HandValuesOn() {
        ValueHolder h = new ValueHolder();
        new RunnableTask(h, "v", 14).run();
        assertEquals("v", h.value);
        Object[] got = new Object[2];
        android.os.Bundle extras = new android.os.Bundle();
        new RunnableTask(extras, new WarmupCallbackHolder(b -> got[0] = b), 16).run();
        new RunnableTask((functions.ValueConsumer) v -> got[1] = v, "w", 17).run();
        assertArrayEquals(new Object[] {extras, "w"}, got);
    }
}
