/*
 * Logs debug messages to Timber, tagged "LogHelper" unless a tag is passed.
 */
package com.evvera.util

object LogHelper {
    fun logWithTag(message: String, tag: String = this::class.simpleName ?: "") {
        timber.log.Timber.tag(tag).d(message)
    }
}
