/*
 * Supplies defaultLatLng() on every call; EmptyMapLayout uses it as the snapshotFlow source that
 * feeds CameraPositionCollector.
 */
package org.galmero.physicianfinder.compose.widgets.map

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.util.defaultLatLng

internal object DefaultLatLngProvider : () -> LatLng {
    override fun invoke(): LatLng = defaultLatLng()
}
