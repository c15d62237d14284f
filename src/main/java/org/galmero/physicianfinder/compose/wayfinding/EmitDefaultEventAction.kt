package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.uievents.MapUiEvent2

internal class EmitDefaultEventAction(
    private val state: WayfindingGozioScreenState
) : Function0<Unit> {
    /**
     * Sends OnExit on every call; nothing is checked first.
     */
    override fun invoke() {
        state.onEvent(MapUiEvent2.OnExit)
    }
}
