package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

/**
 * Location details of the POI, such as the map ID of the site containing it or the building
 * containing a POI.
 */
data class MapLocation(
    @SerializedName("map_site_id") val mapSiteId: Int? = 0,
    @SerializedName("map_building_id") val mapBuildingId: Int? = 0,
    @SerializedName("map_floor_id") val mapFloorId: Int? = 0,
    @SerializedName("map_key") val mapKey: String? = null
)
