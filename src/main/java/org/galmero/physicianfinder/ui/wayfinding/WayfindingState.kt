/*
 * Builds the Compose screen state from the splash view model, collecting its loading and location
 * flows with lifecycle awareness and forwarding events to `onEvent`.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSplashScreenState

@Composable
fun WayfindingSplashViewModel.toState() = WayfindingSplashScreenState(
    isLoading = loadingState.collectAsStateWithLifecycle(),
    wayfindingLocations = locations.collectAsStateWithLifecycle(),
    onEvent = ::onEvent,
)
