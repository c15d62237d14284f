/*
 * Extends the map library's types so they can be used with the app's point-of-interest data and
 * drawables. Place ids resolve to labels by searching the places the repository currently holds,
 * and POI lists are filtered by type and visibility. The repository comes lazily from Koin through
 * MapViewFactory on first use, so Koin must be started before toLabelInfo runs without an explicit
 * handler.
 */
package com.evvera.util

import com.prinelio.ips.GZMLocation
import com.prinelio.map.GZMLabelInfo
import com.prinelio.map.GZMMapPoint
import com.prinelio.map.GZMMapViewNative
import com.prinelio.map.GZMNavIcon
import com.prinelio.map.GZMPlaceMapId
import com.evvera.R
import com.evvera.model.domain.PointOfInterest
import com.evvera.resources.MapResourceRepository

private val handlerLazy: Lazy<MapResourceRepository> = lazy {
    MapViewFactory.getKoin().get<MapResourceRepository>()
}

private val resourceHandler: MapResourceRepository
    get() = handlerLazy.value

fun GZMPlaceMapId.toLabelInfo(handler: MapResourceRepository = resourceHandler): GZMLabelInfo {

    // Takes the first place matching key, site, building and floor. A place with no map_location
    // compares as an empty key and zero ids.
    return handler.placesFlow.value.asSequence()
        .filter { (it.map_location?.mapKey ?: "") == (mapKey) }
        .filter { (it.map_location?.mapSiteId ?: 0) == (mapSiteId) }
        .filter { (it.map_location?.mapBuildingId ?: 0) == (mapBuildingId) }
        .filter { (it.map_location?.mapFloorId ?: 0) == (mapFloorId) }
        .firstOrNull()
        ?.run {
            // The label is visible only if neither visible nor searchable is "never". Its text
            // falls back from a non-empty name to short_name, then to the map key.
            GZMLabelInfo(
                (visible != "never" && searchable != "never"),
                -1,
                this.name?.takeIf { it.length > 0 } ?: short_name ?: this@toLabelInfo.mapKey,
                this@toLabelInfo.mapKey
            ).apply {
                // numeric label type codes: landmark 2, onsite 1, anything else 0
                type = when (this@run.type.lowercase()) {
                    "landmark" -> 2
                    "onsite" -> 1
                    else -> 0
                }
            }
        }
        ?: GZMLabelInfo(
            false,
            -1,
            mapKey,
            mapKey
        )
}

/**
 * Compares type case-sensitively, unlike toLabelInfo, which lowercases it first.
 */
fun List<PointOfInterest>.withoutLandmarks() =
    filterNot { it.type == "landmark" }


fun List<PointOfInterest>.filterSearchable() = filter {
    it.visible != "never" && it.searchable != "never"
}

/**
 * Icons not listed return null, so callers must handle a missing drawable.
 */
fun GZMNavIcon.navIconToDrawable(): Int? {
    return when (this) {
        GZMNavIcon.MARKER -> R.drawable.ic_location_on_black_24dp
        GZMNavIcon.ENTER -> R.drawable.ic_enter_building
        GZMNavIcon.CONTINUE -> R.drawable.ic_nav_continue
        GZMNavIcon.ARROW_LEFT -> R.drawable.ic_nav_arrow_left
        GZMNavIcon.ARROW_SLIGHT_LEFT -> R.drawable.ic_nav_arrow_slight_left
        GZMNavIcon.ARROW_RIGHT -> R.drawable.ic_nav_arrow_right
        GZMNavIcon.ARROW_SLIGHT_RIGHT -> R.drawable.ic_nav_arrow_slight_right
        GZMNavIcon.ARROW_UP -> R.drawable.ic_nav_arrow_up
        GZMNavIcon.ELEVATOR -> R.drawable.ic_nav_elevator_simple
        GZMNavIcon.STAIRS -> R.drawable.ic_nav_stairs
        else -> null
    }
}

/**
 * Builds a map point from the fix's site, building, floor and x/y. It passes the region's
 * ipsConstant, accuracy, heading and timestamp on unchanged.
 */
fun GZMMapViewNative.pushUserLocation(location: GZMLocation) {
    this.updateUserLocation(
        GZMMapPoint(
            location.siteId,
            location.buildingId,
            location.floorId,
            location.x,
            location.y
        ),
        location.region.ipsConstant,
        location.accuracy,
        location.heading,
        location.timeStamp
    )
}
