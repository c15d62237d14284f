/*
 * Action that sends DefaultUiEvent to the wrapped event callback each time it runs.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private class DispatchEventAction(
    private val onEvent: (PrenatalCareToolbarEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(PrenatalCareToolbarEvent.DefaultUiEvent)
}
