/*
 * Shows a map with one unnamed marker at the default location and keeps its camera on that spot.
 * The remembered camera state starts at the default location at zoom 0. One effect feeds the
 * default location through snapshotFlow into CameraPositionCollector, which recenters the camera.
 * The other effect forwards changes in isMoving to onCameraMoving.
 */
package org.galmero.physicianfinder.compose.widgets.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.flow.collectLatest
import org.galmero.physicianfinder.compose.util.defaultLatLng

/***
 * Composable map layout with empty content.
 * @param onCameraMoving - the callback which will be invoked when the camera state changed.
 */
@Composable
fun EmptyMapLayout(onCameraMoving: ((Boolean) -> Unit)? = null) {
    // The init block runs when the camera state is created and reports that state's isMoving to
    // onCameraMoving, before either effect starts collecting.
    val cameraPositionState = rememberCameraPositionState(
        init = {
            val cameraPosition = CameraPosition.fromLatLngZoom(
                defaultLatLng(),
                0f)
            position = cameraPosition
            onCameraMoving?.invoke(isMoving)
        }
    )
    // Keyed on Unit, so each effect launches once when the composable enters composition and is
    // not restarted by recomposition.
    LaunchedEffect(Unit) { snapshotFlow(DefaultLatLngProvider).collect(CameraPositionCollector(cameraPositionState)) }
    // snapshotFlow emits only when isMoving changes, and collectLatest cancels a callback still
    // running when a newer value arrives.
    LaunchedEffect(Unit) { snapshotFlow(CameraMovingProvider(cameraPositionState)).collectLatest(CameraMovingCallback(onCameraMoving)::onMovingChanged) }

    MapLayout(
        cameraPositionState = {
            cameraPositionState
        },
        markersProvider = MarkerListProvider
    )
}
