package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent

/**
 * Helper to forward a map event to the UI event stream.
 */
internal class MapEventForwarder(
    private val state: WayfindingGozioScreenState
) : Function1<com.evvera.ui.events.MapEvent, Unit> {
    /**
     * Implementing Function1 lets this instance be passed wherever a map event callback is
     * expected.
     */
    override fun invoke(mapEvent: com.evvera.ui.events.MapEvent) = forwardMapEvent(mapEvent)

    fun forwardMapEvent(mapEvent: com.evvera.ui.events.MapEvent) {
        state.onEvent(WayfindingMapUiEvent.GozioMapViewEvent(mapEvent))
    }
}
