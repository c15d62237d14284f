package org.galmero.physicianfinder.compose.prenatal.mpj

import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent

private class DispatchBackClickAction(
    private val onEvent: (MpjUiEvent) -> Unit
) : () -> Unit {
    override fun invoke() = dispatchEvent()

    /**
     * Sends BackClickEvent once per invocation, carrying no data from the caller.
     */
    fun dispatchEvent() {
        onEvent(MpjUiEvent.BackClickEvent)
    }
}
