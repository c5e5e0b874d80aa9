/*
 * Runs block once per collection. retryWhen re-collects, which reruns block, while
 * RetryCoroutine.run returns true; otherwise execute throws the last cause.
 */
package app.util

import app.bridge.RetryCoroutine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

object RetryPolicy {
    suspend fun <T> execute(block: suspend () -> T): T =
        flow { emit(block()) }.retryWhen { cause, attempt -> RetryCoroutine(cause, attempt).run() }.first()
}
