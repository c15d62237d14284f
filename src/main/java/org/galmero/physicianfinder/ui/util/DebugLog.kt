package org.galmero.physicianfinder.ui.util

/**
 * Callers still build the message string, but nothing is written.
 */
fun log(message: String) {
    // Intentionally a no-op.
}
