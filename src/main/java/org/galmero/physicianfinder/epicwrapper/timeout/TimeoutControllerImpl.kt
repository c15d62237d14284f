/*
 * Relays TimeoutController calls onto two shared flows that TimeoutFlows exposes read-only, so
 * callers of one interface drive collectors of the other.
 */
package org.galmero.physicianfinder.epicwrapper.timeout

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class TimeoutControllerImpl : TimeoutController, TimeoutFlows {
    /**
     * No replay: events emitted before a collector subscribes are lost.
     */
    private val timeoutEvents = MutableSharedFlow<Unit>()
    override val timeoutFlow: SharedFlow<Unit> = timeoutEvents

    private val enabledChanges = MutableSharedFlow<Boolean>()
    override val enabledFlow: SharedFlow<Boolean> = enabledChanges

    override suspend fun triggerTimeout() {
        timeoutEvents.emit(Unit)
    }

    override suspend fun setEnabled(enable: Boolean) {
        enabledChanges.emit(enable)
    }
}
