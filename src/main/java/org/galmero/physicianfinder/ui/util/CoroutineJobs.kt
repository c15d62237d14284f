package org.galmero.physicianfinder.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/** Cancels this job and waits for it to finish if it is still running. */
suspend fun Job.awaitIfActive() {
    // A finished job, or one already cancelling, is left alone and not joined, so this returns
    // without waiting for it.
    if (isActive && !isCancelled) {
        cancelAndJoin()
    }
}

/**
 * Launches a [Job] using the [scope] provided, keyed by [jobKey]. A still running previous
 * instance with the same [jobKey] is cancelled and awaited before the current [block] of code
 * is launched.
 *
 * @param scope used to provide the [CoroutineContext] for running the [block].
 * @param jobKey coalesces jobs using the same [jobKey].
 * @param block an action to be run on the [CoroutineContext] provided by [scope]
 */
suspend fun launchKeyedJob(
    scope: CoroutineScope,
    jobKey: String,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The previous job under jobKey is cancelled and joined before the new block launches, unless
    // it was already cancelling.
    JobRegistry.apply {
        // Wait for any previous instance to stop
        awaitJob(jobKey)

        // Create a new Job instance
        val value = scope.launch(block = block)

        // The new job replaces the old entry, so the next call with this key waits on it.
        putJob(jobKey, value)

        return value
    }
}
