/*
 * Models the outcome of a map data download: success, or a failure naming the step that failed and
 * a reason.
 */
package com.evvera.data

sealed class MapDataDownloadResult {
    object Success : MapDataDownloadResult()

    data class Failure(val step: Step, val reason: String, private val throwable: Throwable? = null) : MapDataDownloadResult()

    enum class Step {
        DOWNLOAD,
        WAIT_FOR_FILE,
        UNZIP,
        FLATTEN
    }
}
