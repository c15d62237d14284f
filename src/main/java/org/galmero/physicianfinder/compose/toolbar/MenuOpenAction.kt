package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent3

/**
 * Marks the menu open, then sends DismissUiEvent through the state's handler.
 */
private class MenuOpenAction(
    private val setOpen: (Boolean) -> Unit,
    private val state: PrenatalCareToolbarState,
) : () -> Unit {
    override fun invoke() {
        setOpen(true)
        state.onEvent(
            PrenatalUiEvent3.DismissUiEvent,
        )
    }
}
