/*
 * Turns the resources view model into composable screen state by collecting its loading state flow
 * with lifecycle awareness.
 */
package org.galmero.physicianfinder.ui.prenatal.resources

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalResourcesState

@Composable fun PrenatalResourcesViewModel.toState() = PrenatalResourcesState(
    loadingState = loadingState.collectAsStateWithLifecycle()
)
