/*
 * Runs either a ticker or a retried remote request, depending on kind: kind 0 emits Unit to a flow
 * collector every second, and every other kind returns the result of client.request run through
 * RetryPolicy.
 */
package app.bridge

import app.remote.RemoteClient
import app.util.RetryPolicy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PollingCoroutine(
    private val kind: Int,
    private val target: Any?,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            // Emits a tick right away, then once per second.
            val collector = target as FlowCollector<Unit>
            delay(0L)
            collector.emit(Unit)
            // The loop never returns and ends only when the coroutine is cancelled; each emit's
            // own time adds to the one-second gap.
            while (true) {
                delay(1000L)
                collector.emit(Unit)
            }
        }
        else -> {
            val client = target as RemoteClient
            RetryPolicy.execute { client.request() }
        }
    }
}
