/*
 * Pairs the navigation screen's Compose state holders with a single callback that receives user
 * actions as ParkingUiEvent values.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import com.evvera.model.ui.NavigationalDirectionUi
import org.galmero.physicianfinder.compose.uievents.ParkingUiEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi

/**
 * Fields are State holders rather than plain values, so a composable that reads .value is
 * recomposed whenever the holder changes.
 */
data class WayfindingNavScreenState(
    val isLoading: State<Boolean>,
    val voiceEnabled: State<Boolean>,
    val navigationDetailItem: State<POIDetailUi?>,
    val navigationalDirections: State<NavigationalDirectionUi?>,
    val navigationCompleted: State<Boolean>,
    val arrivedAtParking: State<Boolean>,
    val parkingClearedConfirmed: State<Boolean>,
    val onEvent: (event: ParkingUiEvent) -> Unit,
)
