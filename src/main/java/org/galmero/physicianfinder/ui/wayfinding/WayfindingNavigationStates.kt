/*
 * Maps the navigation view model's flows into a WayfindingNavScreenState, collecting each flow as
 * lifecycle-aware Compose state and passing onEvent as the screen's event callback.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.wayfinding.WayfindingNavScreenState

/**
 * Must be called during composition, and the arguments are positional, so their order must match
 * the WayfindingNavScreenState constructor.
 */
@Composable
fun WayfindingNavigationViewModel.toState(): WayfindingNavScreenState = WayfindingNavScreenState(
    loadingState.collectAsStateWithLifecycle(),
    voicePreference.collectAsStateWithLifecycle(),
    selectedPoi.collectAsStateWithLifecycle(),
    selectedMapLocation.collectAsStateWithLifecycle(),
    parkingPromptVisible.collectAsStateWithLifecycle(),
    atParkingSpot.collectAsStateWithLifecycle(),
    parkingSpotLoaded.collectAsStateWithLifecycle(),
    ::onEvent
)
