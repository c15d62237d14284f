/*
 * Marks the menu open through the setter, then notifies the toolbar state's handler with
 * DismissUiEvent, in that order.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private class MenuOpenAction(
    private val setOpen: (Boolean) -> Unit,
    private val state: PrenatalCareToolbarState,
) : () -> Unit {
    override fun invoke() {
        setOpen(true)
        state.onEvent(
            PrenatalCareToolbarEvent.DismissUiEvent,
        )
    }
}
