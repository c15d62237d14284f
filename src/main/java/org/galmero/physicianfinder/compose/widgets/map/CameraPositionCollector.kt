/*
 * Flow collector that responds to every emitted LatLng by setting the camera position state to the
 * default location at zoom 0. The emitted value is ignored, so each emission recenters the camera
 * there and replaces any position the user has moved to.
 */
package org.galmero.physicianfinder.compose.widgets.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.util.defaultLatLng

internal class CameraPositionCollector(
    private val cameraPositionState: CameraPositionState
) : FlowCollector<LatLng> {

    override suspend fun emit(value: LatLng) {
        moveCamera(value)
    }

    // Recenters on the default location, whatever value was emitted.
    private suspend fun moveCamera(value: LatLng) {
        // Zoom 0 is the widest Google Maps zoom level, so the recentred view is fully zoomed out.
        val newCameraPosition = CameraPosition.fromLatLngZoom(
            defaultLatLng(),
            0f
        )
        // Assigning position replaces the state's camera position directly; no animation is
        // requested here.
        cameraPositionState.position = newCameraPosition
    }
}
