package org.galmero.physicianfinder.compose.widgets.map

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.createMarkerIcon

/**
 * A map layout widget. Use [markersProvider] to set the pins on the map.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MapLayout(
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
    showMarkers: Boolean = true,
    accessibilityLabel: String = "Non-Interactive",
    latLngProvider: () -> LatLng? = { null },
    markersProvider: () -> List<MarkerUI>? = { emptyList() },
    locationSource: LocationSource? = null,
    // Both flags only take effect when location permission is granted
    isMyLocationEnabled: Boolean = false,
    isMyLocationButtonEnabled: Boolean = false,
    cameraPositionState: (() -> CameraPositionState)? = null,
    onMarkerClick: (MarkerUI) -> Unit = {}, // Marker Click callback
    onMapClick: ((LatLng) -> Unit)? = null, // Map tap callback
    onMapTouch: ((Boolean) -> Unit)? = null, // Map touch callback: true on press, false on release
) {
    val height = 200.dp

    // Fetch whether the user has granted location permission
    val hasLocationPermission = hasLocationPermission()
    // Use the provided camera state, or a saveable default one
    val resolvedCameraPositionState = cameraPositionState?.invoke() ?:
            rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState()
    }

    val latLng by rememberUpdatedState(latLngProvider())
    // A null list from the provider is treated as empty, so no markers are drawn.
    val markers by rememberUpdatedState(markersProvider() ?: emptyList())
    // Built only on first composition, so later changes to isMyLocationButtonEnabled or to the
    // permission result are not applied to the map.
    val uiSettings = remember {
        mutableStateOf(MapUiSettings(
            myLocationButtonEnabled = isMyLocationButtonEnabled && hasLocationPermission,
            zoomControlsEnabled = false
        ))
    }
    // Same as the UI settings: isMyLocationEnabled and the permission are read only on first
    // composition.
    val mapProperties = remember {
        mutableStateOf(MapProperties(
            isMyLocationEnabled = isMyLocationEnabled && hasLocationPermission,
            mapType = MapType.NORMAL
        ))
    }
    // Calculate the modifier
    /*
     * Wrapping the modifier in another modifier that detects if the map has been touched.
     */
    val localMapTouch = remember<Modifier.() -> Modifier>(onMapTouch) {
        {
            // motionEventSpy only observes the events and does not consume them, so the map still
            // receives pan and zoom gestures.
            motionEventSpy { motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) onMapTouch?.invoke(true)
                if (motionEvent.action == MotionEvent.ACTION_UP) onMapTouch?.invoke(false)
            }
        }
    }
    // The touch spy is added only when onMapTouch is set. The fixed height comes after the
    // caller's modifier, so a height the caller sets first still takes precedence.
    val resultModifier = modifier.height(height).fillMaxWidth().conditional(onMapTouch != null, localMapTouch)

    // The same PaddingValues is reused while bottomPadding is unchanged.
    val localPadding = remember(bottomPadding) { PaddingValues(bottom = bottomPadding) }
    // GoogleMap gets a non-null lambda even when onMapClick is null. The lambda is rebuilt only
    // when the callback changes.
    val localMapClick = remember(onMapClick) { { latLong: LatLng -> if (onMapClick != null) onMapClick(latLong) } }
    GoogleMap(
        modifier = resultModifier,
        cameraPositionState = resolvedCameraPositionState,
        properties = mapProperties.value,
        locationSource = locationSource,
        // My-location button and zoom controls
        uiSettings = uiSettings.value,
        onMapClick = localMapClick,
        contentPadding = localPadding
    ) {
        // Markers without coordinates are skipped
        if (showMarkers) {
            for (m in markers) {
                val coordinates = m.latLong ?: continue
                Marker(
                    state = MarkerState(position = coordinates),
                    icon = createMarkerIcon(LocalContext.current, 1, accessibilityLabel, false),
                    snippet = stringResource(R.string.accessibility_map_marker),
                    title = m.name ?: "",
                    onClick = {
                        // Handle marker click event; false keeps the default marker behaviour
                        onMarkerClick(m)
                        false
                    }
                )
            }
        }
        // Read so the map content recomposes when the location changes
        latLng
    }
}

/**
 * Checks whether coarse or fine location permission is granted.
 * The answer is remembered for the composition.
 *
 * - Returns:
 *  true if the user granted Coarse or Fine location permission.
 */
@Composable
fun hasLocationPermission(): Boolean {
    val context = LocalContext.current
    // Checked once and kept while this stays in the composition; a permission granted later is not
    // seen until it leaves and re-enters.
    val hasLocationPermission = remember {
        ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
    return hasLocationPermission
}
