package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableState

import com.prinelio.ips.GZMLocation

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for GZMLocation updates that forwards them to the map state
 * and handles the initial ready state.
 * Only non-null locations on [siteId] with a valid IPS fix are forwarded.
 */
internal class LocationCollector(
    private val siteId: Int,
    private val mapState: com.evvera.ui.state.GozioMapViewState,
    private val mapViewReady: MutableState<Boolean>
) : FlowCollector<GZMLocation?> {

    override suspend fun emit(value: GZMLocation?) {
        if (value != null && value.siteId == siteId && value.validIPS) {
            // Read before the flag is set below, so the first accepted location passes true.
            mapState.updateUserLocation(value, !mapViewReady.value)
            // Rejected values never mark the map ready; once true, the flag is left alone.
            if (!mapViewReady.value) {
                mapViewReady.value = true
            }
        }
    }
}
