/*
 * Robolectric coroutine tests for bridge jobs, each chosen by an integer kind given to
 * AsyncTaskCoroutine, PollingCoroutine or RetryCoroutine. Kind 0 binds a service and sends the
 * binder or a failure into a flow. Kind 1 runs cleanup tasks, kind 2 fetches JSON over HTTPS, kind
 * 3 caches app icons on disk, and kind 4 resolves through a ServiceClient's state. runTest's
 * virtual time lets the polling and retry delays be checked exactly. Main is swapped for an
 * unconfined test dispatcher around every test.
 */
package app.bridge

import android.content.*
import android.content.pm.*
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.*
import app.cleanup.CleanupTask
import app.remote.RemoteClient
import java.io.*
import java.net.*
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.test.*
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeCoroutinesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Main must be replaced before any job dispatches to it and reset afterwards, or later tests
     * inherit the test dispatcher.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun tearDown() = Dispatchers.resetMain()

    /**
     * Runs the kind-0 job inside a callbackFlow producer, so whatever it sends becomes the flow's
     * element. The intent targets class S in the app's package.
     */
    private fun bind(action: String) = callbackFlow<Any?> { AsyncTaskCoroutine(0, this, null, app, Intent(action).setClassName(app, "S")).run() }

    @Test fun bindUntilClosedOrRefused() = runTest {
        val binder = Binder()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("p", "S"), binder)
        val outcome = async { bind("bind").first() }
        // runCurrent starts the bind, and idling the main looper then delivers the shadow's
        // connection callback.
        runCurrent()
        shadowOf(Looper.getMainLooper()).idle()
        // A successful bind arrives as the binder paired with an empty message.
        assertEquals(Pair(binder, ""), outcome.await())
        // After first() returns, the connection has been unbound, so taking one value also ends
        // the binding.
        assertTrue(shadowOf(app).unboundServiceConnections.single() is BinderConnection)
        shadowOf(app).declareActionUnbindable("refused")
        val e = runCatching { bind("refused").first() }.exceptionOrNull()
        // A refused bind surfaces from the flow as an IllegalStateException carrying the retry
        // message.
        assertEquals("bindService() failed, will retry", (e as IllegalStateException).message)
    }

    @Test fun binderFailures() {
        val ch = Channel<Any?>(8)
        val c = BinderConnection(channels.ProducerJob(ch))
        c.onServiceConnected(null, null)
        c.onServiceDisconnected(null)
        // A null binder and a disconnect each send a null binder with a reason, in call order. The
        // channel's capacity of 8 holds both for tryReceive.
        assertEquals(listOf(Pair(null, "Binder empty"), Pair(null, "Service disconnected")), List(2) { ch.tryReceive().getOrNull() })
    }

    @Test fun clearNewestFirst() = runTest {
        val job = Job()
        val order = mutableListOf<Int>()
        val tasks = mutableListOf(CleanupTask { order += 1 }, CleanupTask { order += 2 })
        // The Ref carries the job that kind 1 cancels, and tasks is the list it drains.
        AsyncTaskCoroutine(1, null, null, Ref.ObjectRef<Job?>().apply { element = job }, tasks).run()
        assertTrue(job.isCancelled)
        // Tasks run newest first: added as 1 then 2, they run as 2 then 1, and the list ends
        // empty.
        assertEquals(listOf(2, 1), order)
        assertTrue(tasks.isEmpty())
    }

    /**
     * Fake HTTPS connection that answers with a fixed code and a small JSON body containing a
     * newline; every other abstract method is stubbed.
     */
    private class Served(url: URL, val code: Int) : HttpsURLConnection(url) {
        override fun getResponseCode() = code
        override fun getInputStream() = "{\"a\":\n1}".byteInputStream()
        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
        override fun getCipherSuite() = ""
        override fun getLocalCertificates() = null
        override fun getServerCertificates() = null
    }

    @Test fun fetchJson() = runTest {
        val results = mutableListOf<Any>()
        var sent: URLConnection? = null
        val ok: suspend (JSONObject) -> Unit = { results += it.getInt("a") }
        val err: suspend (String) -> Unit = { results += it }
        // Kind 2 takes extra headers, the URL, and the success and error callbacks, in that order.
        suspend fun fetch(url: URL) = AsyncTaskCoroutine(2, mapOf("X-K" to "v"), url, ok, err).run()
        // The custom URLStreamHandler makes openConnection return the fake, and sent keeps the
        // last connection for the header checks.
        for (code in listOf(200, 500)) fetch(URL(null, "https://localhost/", object : URLStreamHandler() {
            override fun openConnection(u: URL) = Served(u, code).also { sent = it }
        }))
        // A plain http URL gives a connection that is not HTTPS. The third result is an error
        // string naming HttpsURLConnection.
        fetch(URL("http://127.0.0.1:1/"))
        // The job adds an Accept header of application/json alongside the caller's X-K header.
        assertEquals(listOf("application/json", "v"), listOf("Accept", "X-K").map { sent!!.getRequestProperty(it) })
        // Code 200 delivers the parsed field a = 1, and code 500 delivers an error string
        // containing the code.
        assertEquals(listOf(1, "Bad response code: 500"), results.take(2))
        assertTrue((results[2] as String).contains("HttpsURLConnection"))
    }

    @Test fun iconPathCachedOrDefault() = runTest {
        val pm = app.packageManager
        // Installs package a.b with lastUpdateTime 5, which becomes part of the cache file name.
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = "a.b"; lastUpdateTime = 5; applicationInfo = ApplicationInfo().apply { packageName = "a.b" }
        })
        shadowOf(pm).setApplicationIcon("a.b", ColorDrawable(Color.RED))
        val dir = File(app.cacheDir, "icons").apply { mkdirs() }
        // A leftover icon for update time 1 must be deleted when the icon for time 5 is written.
        val old = File(dir, "a.b_1.webp").apply { writeText("") }
        suspend fun icon(p: String) = AsyncTaskCoroutine(3, null, null, pm, p).run() as String
        val path = icon("a.b")
        // The cache path is icons/<package>_<lastUpdateTime>.webp, here a.b_5.webp.
        assertEquals(File(dir, "a.b_5.webp").path, path)
        assertFalse(old.exists())
        // Overwriting the file and calling again shows that a fresh cache file is returned
        // untouched.
        File(path).writeText("kept")
        icon("a.b")
        assertEquals("kept", File(path).readText())
        // Backdating the file by two days (2 × 86,400,000 ms) makes the next call rewrite it.
        File(path).setLastModified(System.currentTimeMillis() - 2 * 86_400_000L)
        icon("a.b")
        assertNotEquals("kept", File(path).readText())
        // A package that is not installed falls back to default_icon.webp in the same directory.
        assertEquals(File(dir, "default_icon.webp").path, icon("none"))
    }

    @Test fun resolveThroughServiceState() = runTest {
        val client = ServiceClient { "svc" }
        // Kind 4 takes the client and a transform applied to the client's value. runCatching turns
        // failures into Results.
        suspend fun resolve(c: ServiceClient, t: (Any) -> Any?) = runCatching { AsyncTaskCoroutine(4, c, null, t, HashMap<String, Any?>()).run() }
        val waiting = async { resolve(client) { "$it!" } }
        runCurrent()
        // The kind-0 ProxyTask stores the binder outcome in the client's state, which releases the
        // waiting resolve.
        ProxyTask(client, 0).emit(Pair(Binder(), "ok"), null)
        // The transform receives "svc", the client's own value, and appends "!".
        assertEquals("svc!", waiting.await().getOrNull())
        // A transform that returns null fails with the message stored beside the binder, here
        // "ok".
        assertEquals("ok", resolve(client) { null }.exceptionOrNull()!!.message)
        val failed = ServiceClient { "svc" }
        ProxyTask(failed, 0).emit(Pair(null, "Binder empty"), null)
        // With a failed binder, resolve fails with the stored reason even though the transform
        // would succeed.
        assertEquals("Binder empty", resolve(failed) { it }.exceptionOrNull()!!.message)
    }

    @Test fun pollingTicksEverySecond() = runTest {
        var ticks = 0
        // Kind 0 emits Unit to the collector, then waits between emits until canceled.
        val job = launch { PollingCoroutine(0, FlowCollector<Unit> { ticks++ }).run() }
        runCurrent()
        // One tick happens at start, then one per second: by 3001 ms three more have fired, 4 in
        // all.
        assertEquals(1, ticks)
        advanceTimeBy(3001)
        assertEquals(4, ticks)
        // The loop never ends on its own, so the test cancels it.
        job.cancel()
    }

    @Test fun pollingRequestRetried() = runTest {
        var calls = 0
        // Kind 1 retries an IOException: calls 1 and 2 throw and call 3 returns "ok".
        assertEquals("ok", PollingCoroutine(1, RemoteClient { if (++calls < 3) throw IOException() else "ok" }).run())
        // Two failed calls cost 400 ms of virtual time, matching the 200 ms wait seen in
        // retryRule.
        assertEquals(400L, currentTime)
        val e = runCatching { PollingCoroutine(1, RemoteClient { calls++; throw Error("e") }).run() }.exceptionOrNull()
        // An Error is not retried: calls goes from 3 to 4 and the Error propagates unchanged.
        assertEquals(listOf("e", 4), listOf(e!!.message, calls))
    }

    @Test fun retryRule() = runTest {
        // An Exception at attempt 9 is retried after 200 ms. Attempt 10 and an Error at attempt 0
        // are refused with no further delay.
        assertTrue(RetryCoroutine(Exception(), 9).run())
        assertEquals(200L, currentTime)
        assertFalse(RetryCoroutine(Exception(), 10).run())
        assertFalse(RetryCoroutine(Error(), 0).run())
        assertEquals(200L, currentTime)
    }
}
