/*
 * Closed set of parking guidance actions; only OnVoiceToggle carries data, the new voice setting.
 */
package org.galmero.physicianfinder.compose.uievents

sealed interface ParkingUiEvent {
    data class OnVoiceToggle(val enabled:Boolean):ParkingUiEvent
    data object OnStop: ParkingUiEvent
    data object OnClearParking: ParkingUiEvent
    data object OnConfirmParkingCleared: ParkingUiEvent
    data object OnExit : ParkingUiEvent

}
