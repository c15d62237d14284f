package org.galmero.physicianfinder.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll

/**
 * Simple function that allows you to specific a list of jobs and then wait for them all to complete using joinAll
 *
 * @param jobs - Jobs to wait for
 */
suspend inline fun joinJobs(vararg jobs: Job) {
    jobs.asList().joinAll()
}

/**
 * Repeats the specified [action] at the specified [intervalMillis] as long as the scope [isActive].
 * If [intervalMillis] is not positive, the [action] runs only once.
 *
 * @param intervalMillis - Pause between iterations, in Milliseconds
 * @param action - Action to perform
 */
inline fun CoroutineScope.repeatEvery(
    intervalMillis: Long, crossinline action: () -> Unit
) = async {
    // No repetition
    if (intervalMillis <= 0) {
        // delay returns at once for a non-positive interval, so looping would spin without
        // pausing; running once avoids that.
        action()
        return@async
    }

    // Repetition
    while (isActive) {
        // The first run happens immediately, before any delay. Cancellation ends the loop at delay
        // or at the isActive check.
        action()
        delay(intervalMillis)
    }

}
