/*
 * Robolectric tests for the bridge's non-suspending entry points: AppContext, MultiReceiver's
 * kinds, the measurement receiver, ProxyTask's kinds, ServiceBindingJob and enum entries. Each
 * test builds an object with a kind number and checks the side effect through shadows, logs or
 * plain fields, which pins down each kind-to-behavior mapping. Some global state, such as Flags,
 * Core.INSTANCE and AppContext.application, is changed in place.
 */
package app.bridge

import android.content.*
import android.net.ConnectivityManager
import android.os.*
import base.*
import com.follow.clash.core.Core
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.flutter.plugins.urllauncher.WebViewActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import measurement.*
import prefs.PrefKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BridgeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Returns the log priority and message of each entry for one tag, in order.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test fun appContextAndComponents() {
        // The test application is already registered as AppContext.application when the test
        // starts.
        assertSame(app, AppContext.application)
        // Enabling collection also sets AppInit.context and writes exactly one init log line.
        AppContext.initCrashlytics(true)
        assertSame(app, startup.AppInit.context)
        assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled)
        assertEquals(1, ShadowLog.getLogs().count { it.msg?.startsWith("init crashlytics ") == true })
        assertEquals(app.packageName, AppContext.packageName())
        assertEquals(app.packageName, Components.TEMP_ACTIVITY.packageName)
        assertEquals("com.follow.clash.MainActivity", Components.MAIN_ACTIVITY.className)
        // The context's executor runs a FutureTask to completion, shown by get() returning 1.
        assertEquals(1, java.util.concurrent.FutureTask { 1 }.also(AppContext.INSTANCE.context().executor::execute).get())
        // With the application cleared, initCrashlytics(false) leaves collection enabled, and
        // lookups that need the application throw NullPointerException.
        AppContext.application = null
        AppContext.initCrashlytics(false)
        assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled)
        assertThrows(NullPointerException::class.java) { AppContext.packageName() }
        assertThrows(NullPointerException::class.java) { AppContext.logDebug(null) }
    }

    @Test fun receiverKinds() {
        val ch = Channel<Any?>(4)
        // Kind 0 forwards an intent to the channel only when a context is present, so intent "b"
        // with a null context is dropped.
        MultiReceiver(channels.ProducerJob(ch), 0).run { onReceive(app, Intent("a")); onReceive(null, Intent("b")) }
        assertEquals("a", (ch.tryReceive().getOrNull() as Intent).action)
        assertTrue(ch.isEmpty)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        // Kind 1 finishes the activity only for the close action; a plain intent leaves it
        // running.
        val finishing = listOf(Intent(), Intent("close action")).map { MultiReceiver(activity, 1).onReceive(app, it); activity.isFinishing }
        assertEquals(listOf(false, true), finishing)
        val posted = mutableListOf<Runnable>()
        val host = mediautil.ReceiverHost { posted += it }
        // Kind 2 posts work to the host instead of running it. Running the posted Runnable records
        // the active network type.
        MultiReceiver(host, 2).onReceive(app, null)
        posted.single().run()
        assertEquals(app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo!!.type, host.networkType)
        val watcher = audio.AudioWatcher()
        val sticky = MultiReceiver(watcher, 3)
        // With a sticky pending result, kind 3 ignores the replayed broadcast, so current stays
        // null.
        sticky.setPendingResult(org.robolectric.util.ReflectionHelpers.callStaticMethod(org.robolectric.shadows.ShadowBroadcastPendingResult::class.java,
            "createSticky", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent())))
        sticky.onReceive(app, Intent().putExtra("android.media.extra.AUDIO_PLUG_STATE", 1))
        assertNull(watcher.current)
        // A live broadcast with plug state 1 and channel count 6 becomes the watcher's current
        // capabilities.
        MultiReceiver(watcher, 3).onReceive(app, Intent().putExtra("android.media.extra.AUDIO_PLUG_STATE", 1)
            .putExtra("android.media.extra.MAX_CHANNEL_COUNT", 6))
        assertEquals(audio.Capabilities(intArrayOf(2), 6), watcher.current)
        var changes = 0
        // Kind 4 calls onChanged once, even with a null intent.
        MultiReceiver(watchers.ChangeWatcher { changes++ }, 4).onReceive(app, null)
        assertEquals(1, changes)
    }

    @Test fun measurementReceiver() {
        // The scheduler runs work inline, so the run counters are updated before the assertions.
        val service = MeasurementService(MeasurementLog(), MeasurementConfig(), TaskScheduler { it.run() })
        val r = MultiReceiver(service)
        val base = "com.google.android.gms.measurement."
        // A null intent, a null action and an unknown action each log at ERROR priority (6). The
        // two known actions log at DEBUG (3) and start their work.
        listOf(null, Intent(), Intent("x"), Intent(base + "BATCHES_AVAILABLE"), Intent(base + "TRIGGERS_AVAILABLE")).forEach { r.onReceive(app, it) }
        // With the trigger flag false, the second triggers broadcast adds no log and no run,
        // leaving both counters at 1. The flag is set back to null afterwards.
        Flags.TRIGGER_NOTIFICATIONS.value = false
        r.onReceive(app, Intent(base + "TRIGGERS_AVAILABLE"))
        Flags.TRIGGER_NOTIFICATIONS.value = null
        assertEquals(listOf("null intent", "null action", "unknown action").map { 6 to "App receiver called with $it" } + listOf(3 to
            "[sgtm] App Receiver notified batches are available", 3 to "App receiver notified triggers are available"), logs("FA"))
        assertEquals(listOf(1, 1), listOf(service.batchRuns, service.triggerRuns))
    }

    @Test fun proxyTaskKinds() {
        val client = ServiceClient { "svc" }
        // Kind 0 stores the first binder outcome and returns Done; the later "late" emit does not
        // replace it.
        assertSame(Done.INSTANCE, ProxyTask(client, 0).emit(Pair(Binder(), "ok"), null))
        ProxyTask(client, 0).emit(Pair(Binder(), "late"), null)
        // The state holds the client's value paired with the message, not the binder.
        assertEquals(Pair("svc", "ok"), client.state.value())
        val failed = ServiceClient { "svc" }
        val job = Job()
        val sunk = mutableListOf<Any?>()
        // Sets up a connecting client with a job and a failure sink, so the cleanup can be
        // observed.
        failed.job = job; failed.connecting.set(true); failed.onFailure = runtime.FunctionObject { sunk += it }
        ProxyTask(failed, 0).emit(Pair(null, "Binder empty"), null)
        assertEquals(Pair(null, "Binder empty"), failed.state.value())
        // A null binder stores the failure, cancels and clears the job, resets connecting, and
        // passes the reason to onFailure.
        assertTrue(job.isCancelled && failed.job == null && !failed.connecting.get())

        val controller = lifecycle.Controller()
        // Kind 1 restarts the controller only once its state holder holds a FinalState: two emits
        // give one restart.
        ProxyTask(controller, 1).emit(null, null)
        controller.stateHolder.compareAndSet(null, object : lifecycle.FinalState {})
        ProxyTask(controller, 1).emit(null, null)
        assertEquals(1, controller.restarts)

        val msg = vpn.ServiceMessage("m", null)
        ProxyTask(vpn.MessageHandler { sunk += it }, 2).emit(Pair(msg, ""), null)
        // Kind 2 forwards the message in the pair's first slot to the handler's sink; a null
        // message throws NullPointerException.
        assertThrows(NullPointerException::class.java) { ProxyTask(vpn.MessageHandler { }, 2).emit(Pair(null, ""), null) }
        // Kind 4 passes the raw value straight to the ValueSink.
        ProxyTask(callbacks.ValueSink { sunk += it }, 4).emit(7, null)
        val router = messaging.MessageRouter { sunk += it }
        val event = messaging.MessageEvent(messaging.MessagePayload("hi"))
        // Kind 5 sends the payload text on the GENERAL channel and records the event as lastEvent;
        // a null event throws.
        ProxyTask(router, 5).emit(event, null)
        assertThrows(NullPointerException::class.java) { ProxyTask(router, 5).emit(null, null) }
        assertSame(event, router.lastEvent)
        assertEquals(listOf("Binder empty", msg, 7, Pair(messaging.Channel.GENERAL, "hi")), sunk)

        val power = ProxyTask(vpn.PowerWatcher(app), 3)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsDeviceIdleMode(true)
        // In device-idle mode, kind 3 with false suspends Core, and true resumes it.
        power.emit(false, null)
        assertTrue(Core.INSTANCE.isSuspended)
        power.emit(true, null)
        assertFalse(Core.INSTANCE.isSuspended)

        val tile = Robolectric.setupService(com.follow.clash.TileService::class.java)
        // Kind 6 maps START, STOP and PENDING to Tile states 2, 1 and 0: STATE_ACTIVE,
        // STATE_INACTIVE and STATE_UNAVAILABLE.
        val states = listOf(model.RunState.START, model.RunState.STOP, model.RunState.PENDING).map {
            ProxyTask(tile, 6).emit(it, null); tile.qsTile.state
        }
        assertEquals(listOf(2, 1, 0), states)
    }

    @Test fun bindingJobKinds() {
        val connection = BinderConnection(null)
        val intent = Intent().setClassName(app, "S")
        // The context form binds the intent with the given connection and returns true.
        assertEquals(true, ServiceBindingJob(app as Context, intent, connection, null).invoke(AppContext.INSTANCE, null))
        assertSame(connection, shadowOf(app).boundServiceConnections.single())
        val store = prefs.MutablePrefs()
        // Kinds 1 and 2 write a string and a long preference into the store, and kind 2 returns
        // Done.
        ServiceBindingJob(PrefKey<String>("s"), "v", null, 1).invoke(store, null)
        assertSame(Done.INSTANCE, ServiceBindingJob(PrefKey<Long>("n"), 5L, null, 2).invoke(store, null))
        assertEquals(mapOf("s" to "v", "n" to 5L), store.values)
        val failing = ServiceBindingJob(PrefKey<String>("s"), "w", null, 1)
        failing.scope = store
        // A failed resumption writes nothing, so "s" keeps its earlier value "v".
        failing.resumeWith(Result.failure(IllegalStateException()))
        assertEquals("v", store.values["s"])
        val host = remote.ServiceHost()
        val cb: (Any?) -> Unit = {}
        // The host form installs a callback holding the map, and passing nulls clears the
        // callback.
        ServiceBindingJob(host, null, cb, hashMapOf("k" to 1)).invoke(AppContext.INSTANCE, null)
        assertEquals(mapOf("k" to 1), host.callback.map)
        ServiceBindingJob(host, null, null, null).invoke(AppContext.INSTANCE, null)
        assertNull(host.callback)
    }

    @Test fun enums() {
        for (e in listOf(SelectionAction::class.java, ServiceEvent::class.java, ToggleCommand::class.java))
            // Each enum's private static $ENTRIES field must hold its constants in declaration
            // order.
            assertEquals(e.enumConstants.toList(), e.getDeclaredField("\$ENTRIES").apply { isAccessible = true }.get(null))
        // JSON output uses the camel-case wire name, not the Java constant name.
        assertEquals("\"rejectSelected\"", json.JsonSerializer().toJson(SelectionAction.REJECT_SELECTED))
    }
}
