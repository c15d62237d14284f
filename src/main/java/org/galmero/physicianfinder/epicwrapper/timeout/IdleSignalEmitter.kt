/*
 * Emits each idle signal as Unit on a shared flow readable as signalsFlow.
 */
package org.galmero.physicianfinder.epicwrapper.timeout

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class IdleSignalEmitter : IdleSignal, IdleSignalMarker {
    /**
     * Without replay, signals emitted while no collector is subscribed are lost.
     */
    private val signals = MutableSharedFlow<Unit>()
    val signalsFlow: SharedFlow<Unit> = signals

    override suspend fun emitSignal() {
        signals.emit(Unit)
    }
}
