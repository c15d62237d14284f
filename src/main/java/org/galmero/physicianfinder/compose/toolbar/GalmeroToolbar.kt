/*
 * Chooses which toolbar composable to show from the runtime type of the given state, and passes
 * that same state on.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.Composable

@Composable
fun GalmeroToolbar(
    state: GalmeroToolbarState,
) {
    when (state) {
        is PrenatalCareToolbarState -> PrenatalCareToolbar(state = state)
        is AccountManagementToolbarState -> AccountManagementToolbar(state = state)
        is AppToolbarState -> AppToolbar(state = state)
        else -> EmptyToolbarState
    }
}
