package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent3

/**
 * Adapts an event sink to a plain callback; each call sends DefaultOrErrorDataEvent.
 */
private class DispatchEventAction(
    private val onEvent: (PrenatalUiEvent3) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(PrenatalUiEvent3.DefaultUiEvent)
}
