package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableState

import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent

/**
 * Callback class to handle sheet visibility changes.
 * Encapsulates the logic for updating the flag and sending the
 * [WayfindingMapUiEvent.OnParking] event.
 */
internal class SheetVisibilityHandler(
    private val state: WayfindingGozioScreenState,
    private val flagOn: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = onVisibilityChanged(value)
    
    /**
     * Called when sheet visibility changes.
     * Updates the flag state and always sends [WayfindingMapUiEvent.OnParking].
     */
    fun onVisibilityChanged(value: Boolean) {
        // The flag is updated first, so anything onEvent runs that reads it already sees the new
        // value.
        flagOn.value = value
        // Sent for both true and false.
        state.onEvent(WayfindingMapUiEvent.OnParking)
    }
}
