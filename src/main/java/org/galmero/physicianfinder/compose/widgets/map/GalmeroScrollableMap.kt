/*
 * Shows a one-marker map whose camera follows a changing location and tells the caller when the
 * camera starts or stops moving. Two coroutines start once on first composition and watch snapshot
 * state. One recentres the camera at zoom 16 whenever the LatLng state changes. The other passes
 * each change of the camera's moving flag to onMapMovement.
 */
package org.galmero.physicianfinder.compose.widgets.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI

@Composable
fun GalmeroScrollableMap(
    isVisible: Boolean = true,
    snippet: String = "Non-Interactive",
    locationName: String,
    locationLatLng: State<LatLng>,
    onMapMovement: (isMoving: Boolean) -> Unit,
) {

    // With no key, the first State object is kept for the composable's lifetime, but its value is
    // still read fresh each time.
    val rememberedLatLng = remember { locationLatLng }

    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(rememberedLatLng.currentLatLng(), 16F)
        // Runs only when the camera state is first created, so the caller gets the initial moving
        // flag once before the reporter starts.
        onMapMovement(isMoving)
    }

    // Keyed on Unit, so the follower starts once and is cancelled only when this composable leaves
    // composition.
    LaunchedEffect(Unit) {
        CameraFollower(cameraPositionState, rememberedLatLng).follow()
    }

    LaunchedEffect(Unit) {
        MovementReporter(cameraPositionState, onMapMovement).report()
    }

    if (isVisible) {
        // The marker list is rebuilt on each call so it always reads the latest position
        val markers = remember(locationName) {
            { listOf(MarkerUI(locationName, null, rememberedLatLng.currentLatLng())) }
        }

        MapLayout(
            accessibilityLabel = snippet,
            markersProvider = markers,
            cameraPositionState = { cameraPositionState },
            onMapTouch = onMapMovement
        )
    }
}

private fun State<LatLng>.currentLatLng(): LatLng = value

private class CameraFollower(
    private val cameraPositionState: CameraPositionState,
    private val locationLatLng: State<LatLng>,
) {

    suspend fun follow() {
        // snapshotFlow emits the current position on collection, then only when it differs by
        // equals.
        snapshotFlow(locationLatLng::currentLatLng)
            .collect(CameraUpdater(cameraPositionState, locationLatLng))
    }

    private class CameraUpdater(
        private val cameraPositionState: CameraPositionState,
        private val locationLatLng: State<LatLng>,
    ) : FlowCollector<LatLng> {
        override suspend fun emit(value: LatLng) {
            updateCamera(value)
        }

        suspend fun updateCamera(latLng: LatLng) {
            // The position is read from the state at update time, so the camera gets the latest
            // value.
            cameraPositionState.position = CameraPosition.fromLatLngZoom(
                locationLatLng.currentLatLng(),
                16F
            )
        }
    }
}

private class MovementReporter(
    private val cameraPositionState: CameraPositionState,
    private val onMapMovement: (isMoving: Boolean) -> Unit,
) {

    suspend fun report() {
        // The flag is read inside a snapshot, so a drag emits true when it starts and false when
        // the camera settles.
        snapshotFlow(MovementStateGetter(cameraPositionState)).collectLatest(
            MovementCallback(onMapMovement)::invokeWithFlag
        )
    }

    private class MovementStateGetter(
        private val cameraPositionState: CameraPositionState,
    ) : () -> Boolean {
        override operator fun invoke(): Boolean = cameraPositionState.isMoving
    }

    private class MovementCallback(
        private val onMapMovement: (isMoving: Boolean) -> Unit,
    ) {

        suspend fun invokeWithFlag(isMoving: Boolean) {
            onMapMovement(isMoving)
        }
    }
}
