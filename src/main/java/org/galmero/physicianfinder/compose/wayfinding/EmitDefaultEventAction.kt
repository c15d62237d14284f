package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent

internal class EmitDefaultEventAction(
    private val state: WayfindingGozioScreenState
) : Function0<Unit> {
    /**
     * Sends OnExit on every call; nothing is checked first.
     */
    override fun invoke() {
        state.onEvent(WayfindingMapUiEvent.OnExit)
    }
}
