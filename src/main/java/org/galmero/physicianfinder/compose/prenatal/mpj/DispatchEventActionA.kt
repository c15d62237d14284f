package org.galmero.physicianfinder.compose.prenatal.mpj

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent2

private class DispatchEventActionA(
    private val onEvent: (PrenatalUiEvent2) -> Unit
) : () -> Unit {
    override fun invoke() = dispatchEvent()

    /**
     * Sends BackClickEvent once per invocation, carrying no data from the caller.
     */
    fun dispatchEvent() {
        onEvent(PrenatalUiEvent2.BackClickEvent)
    }
}
