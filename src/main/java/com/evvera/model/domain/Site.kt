/*
 * Describes one site as a data record, and Gson fills its annotated properties from snake_case
 * JSON keys, such as building_place_ids, mapped to Kotlin names. Nearly every property is
 * nullable, so code that reads a site must handle absent values. List properties default to empty,
 * and buildings, pois and region default to empty or null, but only when the constructor runs
 * without them.
 */
package com.evvera.model.domain

import com.prinelio.ips.config.GZMSiteRegion
import com.google.gson.annotations.SerializedName

/**
 * Private properties still count in equals, hashCode, toString and copy, even though only the
 * class itself can read them.
 */
data class Site(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") private val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("searchable") private val searchable: String?,
    @SerializedName("visible") private val visible: String?,
    @SerializedName("categories") val categories: List<String> = emptyList(),
    @SerializedName("building_place_ids") val buildingPlaceIds: List<Int> = emptyList(),
    @SerializedName("display_address") val displayAddress: Address?,
    @SerializedName("formatted_display_address") private val formattedDisplayAddress: String?,
    @SerializedName("hours") val hours: Hours?,
    @SerializedName("map_enabled") private val mapEnabled: Boolean?,
    @SerializedName("media") val media: List<Media> = emptyList(),
    @SerializedName("navigation_enabled") private val navigationEnabled: Boolean?,
    @SerializedName("navigation_fallback_enabled") private val navigationFallbackEnabled: Boolean?,
    @SerializedName("outdoor_navigation_enabled") private val outdoorNavigationEnabled: Boolean?,
    @SerializedName("display_geo") val displayGeo: Geo?,
    @SerializedName("geo_translation") private val geoTranslation: GeoTranslation?,
    @SerializedName("parking_place_ids") private val parkingPlaceIds: List<Int> = emptyList(),
    @SerializedName("default_destination_place_id") val defaultDestinationPlaceId: Int?,
    @SerializedName("geofence") private val geofence: Geofence?,
    @SerializedName("map_location") val mapLocation: MapLocation?,
    @SerializedName("parking_type") private val parkingType: String?,
    val buildings: List<Building> = emptyList(),
    val pois: List<PointOfInterest> = emptyList(),
    val region: GZMSiteRegion? = null,
)
