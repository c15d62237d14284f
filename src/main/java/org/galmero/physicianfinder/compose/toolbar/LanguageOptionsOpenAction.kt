/*
 * Opens the language options through the setter, then sends a BooleanToggleEvent carrying true to
 * the toolbar state's event handler, in that order.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private class LanguageOptionsOpenAction(
    private val setOpen: (Boolean) -> Unit,
    private val state: PrenatalCareToolbarState,
) : () -> Unit {
    override fun invoke() {
        setOpen(true)
        state.onEvent(
            PrenatalCareToolbarEvent.BooleanToggleEvent(true),
        )
    }
}
