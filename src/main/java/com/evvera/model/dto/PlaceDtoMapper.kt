/*
 * Maps a PlaceDto into one of three domain models: a Building, a PointOfInterest or a Site,
 * filling in defaults wherever the DTO leaves an optional field null. None of these functions
 * builds the hierarchy itself; each takes children that are already converted. A caller therefore
 * converts points of interest first, then the buildings that hold them, then the site that takes
 * both lists. The site mapper also derives a GZMSiteRegion from the geofence and geo translation.
 */
package com.evvera.model.dto

import com.prinelio.ips.config.GZMSiteFiducial
import com.prinelio.ips.config.GZMSiteRegion
import com.evvera.model.domain.Building
import com.evvera.model.domain.PointOfInterest
import com.evvera.model.domain.Site

/**
 * A null description becomes "", a null map_enabled becomes false, null lists become empty and a
 * missing parent_id becomes 0; the children list is stored unchanged as pois.
 */
fun PlaceDto.toBuilding(children: List<PointOfInterest>): Building {
    return Building(
        id = this.id,
        type = this.type,
        name = this.name,
        shortName = this.short_name,
        description = this.description ?: "",
        searchable = this.searchable,
        visible = this.visible,
        displayAddress = this.display_address,
        formattedDisplayAddress = this.formatted_display_address,
        hours = this.hours,
        mapEnabled = this.map_enabled ?: false,
        mapFloors = this.map_floors ?: listOf(),
        mapLocation = this.map_location,
        media = this.media ?: listOf(),
        parentId = this.parent_id ?: 0,
        displayGeo = this.display_geo,
        defaultDestinationPlaceId = this.default_destination_place_id,
        mapDefaultFloorId = this.map_default_floor_id,
        pois = children
    )
}

/**
 * Unlike the building and site mappers, this passes description through as is, so a point of
 * interest may keep a null description.
 */
fun PlaceDto.toPointOfInterest(): PointOfInterest {
    return PointOfInterest(
        id = this.id,
        type = this.type,
        name = this.name,
        description = this.description,
        searchable = this.searchable,
        visible = this.visible,
        categories = this.categories ?: listOf(),
        tags = this.tags ?: listOf(),
        parentId = this.parent_id ?: 0,
        hours = this.hours,
        media = this.media ?: listOf(),
        arrivalImageUrl = this.arrival_image_url,
        priority = this.priority,
        displayGeo = this.display_geo,
        mapLocation = this.map_location,
        navInstruction = this.nav_instruction
    )
}

fun PlaceDto.toSite(children: List<Building>, pois: List<PointOfInterest>): Site {
    // The region repeats outdoor_navigation_enabled from the DTO so both flags match, and sets
    // hasIps to true for every site. Without a geofence the centre falls back to 0.0, 0.0 and the
    // radius to 1000F. Without a geo translation the rotation and every fiducial value fall back
    // to zero. A geofence radius of 250 becomes 250F.
    val site = Site(
        id = this.id,
        type =  this.type,
        name = this.name,
        description = this.description ?: "",
        searchable = this.searchable,
        visible = this.visible,
        categories = this.categories ?: listOf(),
        buildingPlaceIds = this.building_place_ids ?: listOf(),
        displayAddress = this.display_address,
        formattedDisplayAddress = this.formatted_display_address,
        hours = this.hours,
        mapEnabled = this.map_enabled ?: false,
        media = this.media ?: listOf(),
        navigationEnabled = this.navigation_enabled ?: false,
        navigationFallbackEnabled = this.navigation_fallback_enabled ?: false,
        outdoorNavigationEnabled = this.outdoor_navigation_enabled ?: false,
        displayGeo = this.display_geo,
        geoTranslation = this.geo_translation,
        parkingPlaceIds = this.parking_place_ids ?: listOf(),
        defaultDestinationPlaceId = this.default_destination_place_id,
        geofence = this.geofence,
        mapLocation = this.map_location,
        parkingType = this.parking_type,
        buildings = children,
        pois = pois,
        region = GZMSiteRegion(
            mapSiteId = this.map_location?.mapSiteId ?: 0,
            hasIps = true,
            centerLat =  this.geofence?.center?.lat ?: 0.0,
            centerLon =  this.geofence?.center?.lon ?: 0.0,
            radius =  this.geofence?.radius?.toFloat() ?: 1000F,
            outdoorNavigationEnabled =  this.outdoor_navigation_enabled ?: false,
            mapRotation =  this.geo_translation?.mapRotation?.toFloat() ?: 0F,
            fiducial = GZMSiteFiducial(
                lat =  this.geo_translation?.lat ?: 0.0,
                lon = this.geo_translation?.lon ?: 0.0,
                x =  this.geo_translation?.x?.toFloat() ?: 0F,
                y =  this.geo_translation?.y?.toFloat() ?: 0F
            )
        )
    )

    return site
}
