/*
 * Runs one of five suspend operations, chosen by kind, with the untyped constructor arguments cast
 * to the types that operation needs. The operations are: keep a service bound for as long as a
 * producer stays open; cancel a job and release cleanup tasks under a shared mutex; fetch JSON
 * over HTTPS and report through callbacks; return a cached icon file for a package; and wait for a
 * service state, then transform the service. Each call to run executes only the operation for its
 * kind.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.cleanup.CleanupTask
import app.cleanup.cleanupMutex
import app.util.IconWriter
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * What each argument means depends on kind, and only kind 2 reads value; a wrong type for the
 * chosen kind fails at its cast with ClassCastException.
 */
class AsyncTaskCoroutine(
    private val kind: Int,
    private val holder: Any?,
    private val value: Any?,
    private val captured: Any?,
    private val extra: Any?,
) {
    /**
     * Kinds 0 to 3 are matched directly, and every other kind falls through to resolveWithError.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> bindService(holder as ProducerScope<Any?>, captured as Context, extra as Intent)
        1 -> clearTasks(captured as Ref.ObjectRef<Job?>, extra as MutableList<CleanupTask>)
        2 -> fetchJson(
            holder as Map<String, String>,
            captured as suspend (JSONObject) -> Unit,
            extra as suspend (String) -> Unit,
            value as URL,
        )
        3 -> loadIconPath(captured as PackageManager, extra as String)
        else -> resolveWithError(holder as ServiceConnector, captured as (Any) -> Any?, extra as HashMap<String, Any?>)
    }

    private suspend fun bindService(scope: ProducerScope<Any?>, context: Context, intent: Intent) {
        val connection = BinderConnection(channels.ProducerJob(scope))

        // The bind call is made on the main dispatcher; a false result throws, so the caller's
        // producer ends with that failure.
        val isBound = withContext(Dispatchers.Main) {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
        if (!isBound) {
            throw IllegalStateException("bindService() failed, will retry")
        }
        // Suspends until the producer closes or is cancelled and only then unbinds, so the binding
        // lasts exactly as long as the producer.
        scope.awaitClose { context.unbindService(connection) }
    }

    private suspend fun clearTasks(jobRef: Ref.ObjectRef<Job?>, list: MutableList<CleanupTask>) {
        // cancel only requests cancellation and does not wait for the job to finish before the
        // cleanup below.
        jobRef.element?.cancel()
        cleanupMutex.withLock {
            // Released newest first, then forgotten.
            for (task in list.asReversed()) {
                task.cleanup()
            }
            // Clearing inside the lock means a later call under the same mutex never runs these
            // tasks again.
            list.clear()
        }
    }

    private suspend fun fetchJson(
        headers: Map<String, String>,
        onSuccess: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit,
        url: URL,
    ) {
        var connection: HttpsURLConnection? = null
        try {
            // A URL that is not https fails this cast, and the catch below reports it through
            // onError.
            connection = url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            for ((key, v) in headers) {
                connection.setRequestProperty(key, v)
            }
            val responseCode = connection.responseCode
            // Any code other than 200, even another 2xx, goes to onError; the finally block still
            // disconnects.
            if (responseCode != HttpsURLConnection.HTTP_OK) {
                onError("Bad response code: " + responseCode)
                return
            }
            val inputStream = connection.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val builder = StringBuilder()
            reader.use {
                while (true) {
                    // readLine drops line breaks, so "{\n\"a\":1\n}" is joined as "{\"a\":1}".
                    val line = reader.readLine() ?: break
                    builder.append(line)
                }
            }
            // Text that is not a JSON object throws here and is reported through onError, as is
            // any exception thrown by onSuccess itself.
            onSuccess(JSONObject(builder.toString()))
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        } finally {
            connection?.disconnect()
        }
    }

    private suspend fun loadIconPath(manager: PackageManager, packageName: String): String {
        // Requires AppContext.application to be set; this line runs outside the try, so a null
        // here is not turned into the fallback icon.
        val cacheDir = File(AppContext.application!!.cacheDir, "icons")
        cacheDir.mkdirs()
        try {
            val packageInfo = manager.getPackageInfo(packageName, 0)
            val lastUpdateTime = packageInfo.lastUpdateTime
            // A name such as "pkg_123.webp" changes whenever the package updates, and its part
            // before the last underscore is "pkg", which the cleanup below matches.
            val iconFile = File(cacheDir, "${packageName}_$lastUpdateTime.webp")
            // A cached file is reused only if it was modified within the last 24 hours; otherwise
            // it is written again.
            if (iconFile.exists() && System.currentTimeMillis() - iconFile.lastModified() <= TimeUnit.DAYS.toMillis(1L)) {
                return iconFile.absolutePath
            }
            // Deletes every cached icon of this package, including older versions.
            cacheDir.listFiles { _, name -> name.substringBeforeLast('_') == packageName }?.forEach { it.delete() }
            val icon = manager.getApplicationIcon(packageName)
            IconWriter.write(icon, iconFile)
            return iconFile.absolutePath
        } catch (e: Exception) {
            // Any failure, such as a package that is not installed, returns this shared file; it
            // is written once and has no age check.
            val fallbackFile = File(cacheDir, "default_icon.webp")
            if (!fallbackFile.exists()) {
                val defaultIcon = manager.getDefaultActivityIcon()
                IconWriter.write(defaultIcon, fallbackFile)
            }
            return fallbackFile.absolutePath
        }
    }

    private suspend fun resolveWithError(
        source: ServiceConnector,
        transform: (Any) -> Any?,
        params: HashMap<String, Any?>,
    ): Any {
        // Suspends until serviceState holds a non-null state, whose second part is used as the
        // error message.
        val state = source.serviceState.filterNotNull().first()
        val service = state.first ?: throw Exception(state.second)
        // The transform runs on the IO dispatcher, and a null result throws with the same message
        // as a missing service.
        return withContext(Dispatchers.IO) { transform(service) } ?: throw Exception(state.second)
    }

}
