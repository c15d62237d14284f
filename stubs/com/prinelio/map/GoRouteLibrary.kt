/*
 * Stand-in for the native routing library libgoroute (with libc++_shared), which is not in the tree
 * and can't be had. GZMRoutingService's native methods call this instead. It reads the places of
 * the map data in the manifest directory it is configured with (the places JSON files: sites with
 * their geo translation, buildings with floors, POIs and parking with map locations and geo
 * points) and computes routes over them: straight walking legs on a floor, through the building's
 * elevator between floors, driving from off site. Distances are in feet, durations in seconds.
 */
package com.prinelio.map

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot

/**
 * setup walks every .json file under the directory, skips files that fail to parse or whose root
 * is not an array, and reads each object with a map_location as a Place; missing fields become
 * empty, 0 or 0.0, and a site's geo_translation becomes the origin for its x/y conversion. A floor
 * change adds a 4 m leg per step between the building's listed floors, through the building
 * place's point or else the midpoint, so floors 1 and 3 listed side by side give 4 m. Closed POIs
 * staged by setClosedPoi apply only at updateClosedPois; nearest skips them and travelInfo returns
 * null for them. Beyond 800 m the drive is timed at 11 m/s.
 */
internal class GoRouteLibrary {
    class Place(
        val type: String, val name: String, val site: Int, val building: Int, val floor: Int,
        val key: String, val lat: Double, val lon: Double, val floorIds: List<Int>, val floorNames: List<String>,
    )

    private class Origin(val lat: Double, val lon: Double, val x: Double, val y: Double, val rotation: Double)

    private var places: List<Place> = emptyList()
    private val origins = HashMap<Int, Origin>()
    private val closedPois = HashSet<String>()
    private val pendingClosedPois = HashSet<String>()
    var parkingKey: String? = null
        private set
    var language: String = "en"
        private set

    fun setup(sitePath: String): Boolean {
        val dir = File(sitePath)
        if (!dir.isDirectory) return false
        val loaded = ArrayList<Place>()
        dir.walk().filter { it.isFile && it.extension == "json" }.forEach { file ->
            val root = runCatching { JsonParser.parseString(file.readText()) }.getOrNull() ?: return@forEach
            if (!root.isJsonArray) return@forEach
            root.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }.forEach { o -> readPlace(o)?.let(loaded::add) }
        }
        places = loaded
        return true
    }

    private fun readPlace(o: JsonObject): Place? {
        val loc = o.getAsJsonObject("map_location") ?: return null
        val geo = o.getAsJsonObject("display_geo")
        val site = loc.int("map_site_id")
        if (o.str("type") == "site") {
            o.getAsJsonObject("geo_translation")?.let { t ->
                origins[site] = Origin(t.dbl("lat"), t.dbl("lon"), t.dbl("x"), t.dbl("y"), t.dbl("map_rotation"))
            }
        }
        val floors = o.getAsJsonArray("map_floors")?.map { it.asJsonObject } ?: emptyList()
        return Place(
            o.str("type"), o.str("name"), site, loc.int("map_building_id"), loc.int("map_floor_id"),
            loc.str("map_key"), geo?.dbl("lat") ?: 0.0, geo?.dbl("lon") ?: 0.0,
            floors.map { it.int("map_floor_id") }, floors.map { it.str("name") },
        )
    }

    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
    private fun JsonObject.int(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0
    private fun JsonObject.dbl(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

    fun destroy() {
        places = emptyList()
        origins.clear()
    }

    fun find(site: Int, building: Int, floor: Int, key: String): Place? =
        places.firstOrNull { it.key == key && it.site == site && it.building == building && it.floor == floor }
            ?: places.firstOrNull { it.key == key && it.site == site }

    // ----- geometry: map x/y are meters east/north of the site's geo translation point -----

    fun toXY(site: Int, lat: Double, lon: Double): DoubleArray {
        val o = origins[site] ?: return doubleArrayOf(0.0, 0.0)
        return doubleArrayOf(
            o.x + (lon - o.lon) * METERS_PER_DEGREE * cos(Math.toRadians(o.lat)),
            o.y + (lat - o.lat) * METERS_PER_DEGREE,
        )
    }

    fun toLatLon(site: Int, x: Double, y: Double): DoubleArray? {
        val o = origins[site] ?: return null
        return doubleArrayOf(
            o.lat + (y - o.y) / METERS_PER_DEGREE,
            o.lon + (x - o.x) / (METERS_PER_DEGREE * cos(Math.toRadians(o.lat))),
        )
    }

    fun xyOf(p: Place) = toXY(p.site, p.lat, p.lon)

    private fun elevatorOf(site: Int, building: Int): DoubleArray? =
        places.firstOrNull { it.type == "building" && it.site == site && it.building == building }?.let(::xyOf)

    private fun floorsBetween(site: Int, building: Int, from: Int, to: Int): Int {
        val ids = places.firstOrNull { it.type == "building" && it.site == site && it.building == building }?.floorIds
        val a = ids?.indexOf(from) ?: -1
        val b = ids?.indexOf(to) ?: -1
        return if (a >= 0 && b >= 0) abs(a - b) else if (from == to) 0 else 1
    }

    /** Walking legs (meters) from a point to another point of the same site, with the floor change between. */
    fun legs(site: Int, srcB: Int, srcF: Int, sx: Double, sy: Double, dstB: Int, dstF: Int, dx: Double, dy: Double): List<Double> {
        if (srcB == dstB && srcF == dstF) return listOf(hypot(dx - sx, dy - sy))
        val lift = elevatorOf(site, if (srcB > 0) srcB else dstB) ?: doubleArrayOf((sx + dx) / 2, (sy + dy) / 2)
        val floors = if (srcB == dstB) floorsBetween(site, srcB, srcF, dstF) else 1
        return listOf(hypot(lift[0] - sx, lift[1] - sy), floors * FLOOR_HEIGHT_M, hypot(dx - lift[0], dy - lift[1]))
    }

    fun distanceDuration(legs: List<Double>) = legs.sum().let { doubleArrayOf(it * FEET, it / WALK_SPEED) }

    fun isClosed(p: Place) = closedPois.contains("${p.site}/${p.building}/${p.floor}/${p.key}")

    fun nearest(site: Int, x: Float, y: Float, filter: (Place) -> Boolean): GZMPlaceMapId? =
        places.filter { it.site == site && filter(it) && !isClosed(it) }
            .minByOrNull { val p = xyOf(it); hypot(p[0] - x, p[1] - y) }
            ?.let { GZMPlaceMapId(it.site, it.building, it.floor, it.key) }

    fun isInParkingArea(site: Int, x: Float, y: Float): Boolean =
        places.any { it.site == site && it.type == "parking" && xyOf(it).let { p -> hypot(p[0] - x, p[1] - y) } <= PARKING_RADIUS_M }

    fun clearClosedPois() = pendingClosedPois.clear()
    fun setClosedPoi(site: Int, building: Int, floor: Int, key: String) { pendingClosedPois.add("$site/$building/$floor/$key") }
    fun updateClosedPois() { closedPois.clear(); closedPois.addAll(pendingClosedPois) }
    fun setParkingPoi(key: String) { parkingKey = key }
    fun setLanguage(language: String) { this.language = language }

    /**
     * Travel info [distance ft, duration s, type] from a location to a destination on a site: a walk
     * when the location is on that site, else a drive to the parking (or the destination) and a walk.
     */
    fun travelInfo(dest: Place?, destSite: Int, destB: Int, destF: Int, dx: Double, dy: Double,
                   locSite: Int, locB: Int, locF: Int, locX: Float, locY: Float, lat: Double, lon: Double,
                   parking: Place?): DoubleArray? {
        if (dest != null && isClosed(dest)) return null
        if (locSite == destSite && locSite >= 0) {
            return distanceDuration(legs(destSite, locB, locF, locX.toDouble(), locY.toDouble(), destB, destF, dx, dy)) +
                GZMPoiDistance.TRAVELTYPE_WALK.toDouble()
        }
        if (lat == 0.0 && lon == 0.0) return null
        val park = parking ?: places.firstOrNull { it.site == destSite && it.type == "parking" }
        val arrive = park?.let(::xyOf) ?: doubleArrayOf(dx, dy)
        val here = toXY(destSite, lat, lon)
        val drive = hypot(arrive[0] - here[0], arrive[1] - here[1])
        val walk = legs(destSite, park?.building ?: destB, park?.floor ?: destF, arrive[0], arrive[1], destB, destF, dx, dy).sum()
        val type = if (drive > DRIVE_THRESHOLD_M) GZMPoiDistance.TRAVELTYPE_DRIVE else GZMPoiDistance.TRAVELTYPE_WALK
        val seconds = if (type == GZMPoiDistance.TRAVELTYPE_DRIVE) drive / DRIVE_SPEED + walk / WALK_SPEED else (drive + walk) / WALK_SPEED
        return doubleArrayOf((drive + walk) * FEET, seconds, type.toDouble())
    }

    /** Route preview in plain text (the destination's and floor's names): walk on the start floor, the floor change, walk to the destination. */
    fun previewSteps(site: Int, srcB: Int, srcF: Int, sx: Float, sy: Float, dstB: Int, dstF: Int, dx: Double, dy: Double, name: String): Array<GZMRoutePreviewStep> {
        val legs = legs(site, srcB, srcF, sx.toDouble(), sy.toDouble(), dstB, dstF, dx, dy)
        val start = GZMFloorMapId(site, srcB, srcF)
        val end = GZMFloorMapId(site, dstB, dstF)
        val floor = places.firstOrNull { it.type == "building" && it.site == site && it.building == dstB }
            ?.let { it.floorNames.getOrNull(it.floorIds.indexOf(dstF)) } ?: dstF.toString()
        return if (legs.size == 1) arrayOf(
            GZMRoutePreviewStep("Continue to $name", GZMNavIcon.CONTINUE, start, legs[0] * FEET),
            GZMRoutePreviewStep("Arrive at $name", GZMNavIcon.MARKER, end, 0.0),
        ) else arrayOf(
            GZMRoutePreviewStep("Continue to the elevator", GZMNavIcon.CONTINUE, start, legs[0] * FEET),
            GZMRoutePreviewStep("Take the elevator to $floor", GZMNavIcon.ELEVATOR, start, legs[1] * FEET),
            GZMRoutePreviewStep("Continue to $name", GZMNavIcon.CONTINUE, end, legs[2] * FEET),
            GZMRoutePreviewStep("Arrive at $name", GZMNavIcon.MARKER, end, 0.0),
        )
    }

    fun geoInfo(site: Int, floor: Int, x: Double, y: Double): DoubleArray? =
        toLatLon(site, x, y)?.let { doubleArrayOf(it[0], it[1], 0.0, origins[site]?.rotation ?: 0.0) }

    companion object {
        const val METERS_PER_DEGREE = 111_320.0
        const val FEET = 3.28084
        const val WALK_SPEED = 1.2
        const val DRIVE_SPEED = 11.0
        const val FLOOR_HEIGHT_M = 4.0
        const val PARKING_RADIUS_M = 30.0
        const val DRIVE_THRESHOLD_M = 800.0
    }
}
