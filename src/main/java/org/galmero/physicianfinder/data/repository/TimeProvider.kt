/*
 * Declares a time source with timestamp, elapsed time and suspending refresh.
 */
package org.galmero.physicianfinder.data.repository

interface TimeProvider {
    fun getTimestamp(): Long
    suspend fun refresh()
    fun getElapsedTime(): Long
}
