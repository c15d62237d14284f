/*
 * Lets a map search result take part in Google Maps marker clustering. Its position always comes
 * from latLng. Z-index, snippet and title are read from the attached Marker and stay null until a
 * marker is set.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem

data class GalmeroMapMarker(
    var marker: Marker?,
    var index: List<Int>,
    val latitude: Double?,
    val longitude: Double?,
    val latLng: LatLng,
    val address: String?,
    val address2: String?,
    var isSelected: Boolean?,
    val locationType: String?,
    val name: String?,
) : ClusterItem {

    override fun getZIndex(): Float? {
        return marker?.zIndex
    }

    override fun getSnippet(): String? {
        return marker?.snippet
    }

    override fun getPosition(): LatLng {
        return this.latLng
    }

    override fun getTitle(): String? = marker?.title
}
