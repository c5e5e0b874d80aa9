/*
 * A single process-wide coroutine Mutex; it is not reentrant, so a nested lock suspends forever.
 */
package app.cleanup

import kotlinx.coroutines.sync.Mutex

val cleanupMutex: Mutex = Mutex()
