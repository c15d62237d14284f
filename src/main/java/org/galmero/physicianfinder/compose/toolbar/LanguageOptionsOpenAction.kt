package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent3

/**
 * Marks language options open and sends BooleanToggleEvent(true) to the state's handler.
 */
private class LanguageOptionsOpenAction(
    private val setOpen: (Boolean) -> Unit,
    private val state: PrenatalCareToolbarState,
) : () -> Unit {
    override fun invoke() {
        setOpen(true)
        state.onEvent(
            PrenatalUiEvent3.BooleanToggleEvent(true),
        )
    }
}
