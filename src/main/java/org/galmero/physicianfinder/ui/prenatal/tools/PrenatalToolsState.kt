/*
 * Collects the view model's loading state as lifecycle-aware Compose state and wraps it in a
 * PrenatalToolsState for the screen.
 */
package org.galmero.physicianfinder.ui.prenatal.tools

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalToolsState

@Composable
fun PrenatalToolsViewModel.toState() : PrenatalToolsState {
    val loadState = this.loadingState.collectAsStateWithLifecycle()

    return PrenatalToolsState(
        loadingState = loadState,
    )
}
