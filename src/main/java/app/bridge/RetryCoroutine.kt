/*
 * Decides after a failure whether to retry, waiting 200 ms before answering yes.
 */
package app.bridge

import kotlinx.coroutines.delay

class RetryCoroutine(
    private val failure: Throwable?,
    private val attempts: Long,
) {
    suspend fun run(): Boolean {
        // Only an Exception qualifies, so Errors and null never retry; attempts 0 to 9 retry, and
        // 10 does not.
        val shouldRetry = attempts < 10 && failure is Exception
        if (shouldRetry) {
            delay(200L)
        }
        return shouldRetry
    }
}
