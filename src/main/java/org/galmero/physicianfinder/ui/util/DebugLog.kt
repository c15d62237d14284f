package org.galmero.physicianfinder.ui.util

/**
 * Callers still build the message string, but nothing is written.
 */
fun log(message: String) {
    // Intentionally a no-op.
}

/** The same no-op log under the name that the data layer and services call. */
object DebugLog {
    fun log(message: String) = org.galmero.physicianfinder.ui.util.log(message)
    fun e(message: String) = org.galmero.physicianfinder.ui.util.log(message)
}
