package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.collectLatest

/**
 * Manages collection of location updates from the screen state and forwards them to the map state.
 *
 * @param state The WayfindingGozioScreenState holding the current location
 * @param siteId The site ID to filter location updates
 * @param mapState The map state to receive location updates
 * @param mapViewReady Mutable state to track map readiness
 */
internal class LocationFlowCollector(
    private val state: WayfindingGozioScreenState,
    private val siteId: Int,
    private val mapState: com.evvera.ui.state.GozioMapViewState,
    private val mapViewReady: MutableState<Boolean>
) {
    /**
     * Collects location updates from a snapshot flow of the state and forwards them to the map state.
     * This function runs in a coroutine and will suspend until the flow completes.
     */
    suspend fun collectLocations() {
        // snapshotFlow emits only when the read location differs from the last one, and
        // collectLatest cancels an unfinished emit for a newer one. Never completes, so it ends
        // only by cancellation.
        snapshotFlow(CurrentLocationProvider(state)).collectLatest(LocationCollector(siteId, mapState, mapViewReady)::emit)
    }
}
