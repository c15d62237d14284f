/*
 * Keeps the most recent Job per key in one process-wide map, so launchKeyedJob can cancel and
 * await a previous job before storing the next.
 */
package org.galmero.physicianfinder.ui.util

import kotlinx.coroutines.Job

object JobRegistry {
    private val jobs = mutableMapOf<String, Job>()

    suspend fun awaitJob(key: String) {
        jobs[key]?.let { it.awaitIfActive() }
    }

    fun putJob(key: String, job: Job) {
        jobs[key] = job
    }

    fun isJobCancelled(key: String): Boolean {
        return jobs[key]?.isCancelled ?: false
    }
}
