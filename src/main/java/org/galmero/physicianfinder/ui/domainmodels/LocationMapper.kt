/*
 * Converts a locations query response into wayfinding list entries for the UI. Each item's name
 * and address lines are trimmed, with null becoming empty. Its image path is made absolute and its
 * coordinates are wrapped as a LatLng. Distance text comes from distanceOverride when given, else
 * from distanceText. The passed Galmero flag and wayfinding type are copied onto every entry.
 */
package org.galmero.physicianfinder.ui.domainmodels

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingType
import org.galmero.physicianfinder.compose.util.toAbsoluteUrl
import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.QueryLocationsResponse
import org.galmero.physicianfinder.ui.util.distanceText

/**
 * Assumes:
 * - The same [isGalmeRoLocation] and [wayfindingType] apply to every location in this response.
 */
fun QueryLocationsResponse.toWayfindingLocations(
    currentUserLatitude: Double? = null,
    currentUserLongitude: Double? = null,
    isGalmeRoLocation: Boolean = false,
    distanceOverride: String? = null,
    wayfindingType: WayfindingType = WayfindingType.UNKNOWN,
): List<WayfindingLocationUI>? {
    // A null matchingItems returns null, whereas an empty list maps to an empty list.
    val list = this.matchingItems ?: return null

    return list.map { item ->
        val absoluteUrl: String = item.featuredImage?.imagePath.toAbsoluteUrl()
        val name: String        = (item.name          ?: "").trim()
        val address: String     = (item.address       ?: "").trim()
        val address2: String    = (item.address2      ?: "").trim()
        // A missing latitude or longitude becomes 0.0 here, so such an item is placed at 0,0.
        val latLng: LatLng      = LatLng(item.latitude ?: 0.0, item.longitude ?: 0.0)
        // distanceText receives the raw, possibly null item coordinates, not the 0.0 fallbacks
        // used for latLng.
        val distance: String    =
            distanceOverride
                ?: distanceText(
                    currentUserLatitude = if (currentUserLatitude != null) currentUserLatitude else null,
                    currentUserLongitude = if (currentUserLongitude != null) currentUserLongitude else null,
                    latitude = item.latitude,
                    longitude = item.longitude,
                )

        // Every item from this response gets id and siteId -1, so neither field can tell these
        // locations apart.
        WayfindingLocationUI(
            id = -1,
            siteId = -1,
            address = address,
            address2 = address2,
            imageUrl = absoluteUrl,
            name = name,
            latLong = latLng,
            distance = distance,
            isPartOfGalmeroGroup = isGalmeRoLocation,
            wayfindingType = wayfindingType,
        )
    }
}
