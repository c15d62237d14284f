package com.prinelio.map

import com.prinelio.ips.GZMLocation
import java.lang.ref.WeakReference

/**
 * The native functions are served by GoRouteLibrary, the stand-in for libgoroute (stubs/).
 */
@Suppress("unused")
class GZMRoutingService {
    fun configure(mapDataVersion: Int, manifestPath: String) {
        logger?.handleLogMessage(GOZIOLOG_DEBUG, "configure")
        // The native side receives a weak reference, so holding it does not by itself keep this
        // service reachable. A false result becomes a RuntimeException, so a failed configure
        // never returns normally.
        if (!native_setup(WeakReference(this), mapDataVersion, manifestPath)) {
            throw RuntimeException("native setup failed")
        }
    }

    fun release() {
        logger?.handleLogMessage(GOZIOLOG_DEBUG, "release")
        // The native side is torn down here. This instance is not reconfigured afterwards by any
        // code in this class.
        native_destroy()

    }

    private val native = GoRouteLibrary()
    private fun native_init() {}
    private fun native_setup(thiz: Any, version: Int, sitePath: String): Boolean = native.setup(sitePath)
    private fun native_destroy() = native.destroy()
    private fun native_get_nearestparking(site: Int, building: Int, floor: Int, x: Float, y: Float, limitToParkingArea: Boolean): GZMPlaceMapId? =
        native.nearest(site, x, y) { it.type == "parking" && (!limitToParkingArea || native.isInParkingArea(site, x, y)) }
    private fun native_get_nearestpoi(site: Int, building: Int, floor: Int, x: Float, y: Float): GZMPlaceMapId? =
        native.nearest(site, x, y) { it.building == building && it.floor == floor && it.type != "building" && it.type != "site" }
    private fun native_clear_closedpois() = native.clearClosedPois()
    private fun native_set_closedpoi(site: Int, building: Int, floor: Int, key: String) = native.setClosedPoi(site, building, floor, key)
    private fun native_set_parkingpoi(site: Int, building: Int, floor: Int, key: String) = native.setParkingPoi(key)
    private fun native_update_closedpois() = native.updateClosedPois()
    private fun native_get_isinparkingarea(site: Int, building: Int, floor: Int, x: Float, y: Float): Boolean = native.isInParkingArea(site, x, y)
    private fun native_get_distancetoxy(locBuilding: Int, locFloor: Int, locX: Float, locY: Float, site: Int, building: Int, floor: Int, x: Float, y: Float): DoubleArray? =
        native.distanceDuration(native.legs(site, locBuilding, locFloor, locX.toDouble(), locY.toDouble(), building, floor, x.toDouble(), y.toDouble()))
    private fun native_get_distancetopoi(locBuilding: Int, locFloor: Int, locX: Float, locY: Float, site: Int, building: Int, floor: Int, key: String): DoubleArray? =
        native.find(site, building, floor, key)?.let { native.xyOf(it) }?.let { native_get_distancetoxy(locBuilding, locFloor, locX, locY, site, building, floor, it[0].toFloat(), it[1].toFloat()) }
    private fun native_get_distancedurationtopoi(locBuilding: Int, locFloor: Int, locX: Float, locY: Float, site: Int, building: Int, floor: Int, key: String): DoubleArray? =
        native_get_distancetopoi(locBuilding, locFloor, locX, locY, site, building, floor, key)?.plus(GZMPoiDistance.TRAVELTYPE_WALK.toDouble())
    private fun native_get_geoinfoforxy(site: Int, building: Int, floor: Int, x: Float, y: Float): DoubleArray? = native.geoInfo(site, floor, x.toDouble(), y.toDouble())
    private fun native_get_geoforpoi(site: Int, building: Int, floor: Int, key: String): DoubleArray? = native.find(site, building, floor, key)?.let { doubleArrayOf(it.lat, it.lon) }
    private fun native_get_geoinfoforpoi(site: Int, building: Int, floor: Int, key: String): DoubleArray? =
        native.find(site, building, floor, key)?.let { native.xyOf(it) }?.let { native.geoInfo(site, floor, it[0], it[1]) }

    /**
     * Computes travel info to a destination given by latitude and longitude.
     * @param destLatitude the destination latitude
     * @param destLongitude the destination longitude
     * @param locSiteId the site id
     * @param locBuildingId the building id
     * @param locFloorId the floor id
     * @param locX the location x
     * @param locY the location y
     * @param locLatitude the location latitude
     * @param locLongitude the location longitude
     * @param parkingSiteId the site id
     * @param parkingBuildingId the building id
     * @param parkingFloorId the floor id
     * @param parkingKey the parking key
     */
    private fun native_get_travelinfo(destLatitude: Double, destLongitude: Double, locSiteId: Int, locBuildingId: Int, locFloorId: Int, locX: Float, locY: Float, locLatitude: Double, locLongitude: Double, parkingSiteId: Int, parkingBuildingId: Int, parkingFloorId: Int, parkingKey: String): DoubleArray? =
        (if (parkingSiteId != -1) parkingSiteId else locSiteId).let { site -> native.toXY(site, destLatitude, destLongitude).let { native.travelInfo(null, site, 0, 0, it[0], it[1], locSiteId, locBuildingId, locFloorId, locX, locY, locLatitude, locLongitude, native.find(parkingSiteId, parkingBuildingId, parkingFloorId, parkingKey)) } }
    private fun native_get_travelinfo(destSiteId: Int, destBuildingId: Int, destFloorId: Int, destX: Float, destY: Float, locSiteId: Int, locBuildingId: Int, locFloorId: Int, locX: Float, locY: Float, locLatitude: Double, locLongitude: Double, parkingSiteId: Int, parkingBuildingId: Int, parkingFloorId: Int, parkingKey: String): DoubleArray? =
        native.travelInfo(null, destSiteId, destBuildingId, destFloorId, destX.toDouble(), destY.toDouble(), locSiteId, locBuildingId, locFloorId, locX, locY, locLatitude, locLongitude, native.find(parkingSiteId, parkingBuildingId, parkingFloorId, parkingKey))
    private fun native_get_travelinfo(destSiteId: Int, destBuildingId: Int, destFloorId: Int, destKey: String, locSiteId: Int, locBuildingId: Int, locFloorId: Int, locX: Float, locY: Float, locLatitude: Double, locLongitude: Double, parkingSiteId: Int, parkingBuildingId: Int, parkingFloorId: Int, parkingKey: String): DoubleArray? =
        native.find(destSiteId, destBuildingId, destFloorId, destKey)?.let { dest -> native.xyOf(dest).let { native.travelInfo(dest, destSiteId, destBuildingId, destFloorId, it[0], it[1], locSiteId, locBuildingId, locFloorId, locX, locY, locLatitude, locLongitude, native.find(parkingSiteId, parkingBuildingId, parkingFloorId, parkingKey)) } }
    private fun native_setlanguage(language: String) = native.setLanguage(language)
    /**
     * One overload targets a POI key and the other an x/y point. Both take the site once, shared
     * by source and destination.
     */
    private fun native_getroutepreviewsteps(site: Int, srcBuilding: Int, srcFloor: Int, srcX: Float, srcY: Float, dstBuilding: Int, dstFloor: Int, dstKey: String): Array<GZMRoutePreviewStep>? =
        native.find(site, dstBuilding, dstFloor, dstKey)?.let { dest -> native.xyOf(dest).let { native.previewSteps(site, srcBuilding, srcFloor, srcX, srcY, dstBuilding, dstFloor, it[0], it[1], dest.name) } }
    private fun native_getroutepreviewsteps(site: Int, srcBuilding: Int, srcFloor: Int, srcX: Float, srcY: Float, dstBuilding: Int, dstFloor: Int, dstX: Float, dstY: Float): Array<GZMRoutePreviewStep>? =
        native.previewSteps(site, srcBuilding, srcFloor, srcX, srcY, dstBuilding, dstFloor, dstX.toDouble(), dstY.toDouble(), "")

    /**
     * Retrieve the distance and duration to travel to the poi, given poi map identifier.
     * @param location the current location
     * @param placeMapId the poi map id
     * @return the native result, or [-1, -1, -1] if the location has no valid IPS position
     */
    fun getDistanceAndDurationToPOI(location: GZMLocation, placeMapId: GZMPlaceMapId): DoubleArray {
        // The three -1 values are returned unchanged when the location has no valid IPS position
        // or the native call returns null. The location's site is not passed; only the
        // destination's site is used.
        var retVal = doubleArrayOf(-1.0, -1.0, -1.0)
        if (location.validIPS) {

            native_get_distancedurationtopoi(
                location.buildingId,
                location.floorId,
                location.x,
                location.y,
                placeMapId.mapSiteId,
                placeMapId.mapBuildingId,
                placeMapId.mapFloorId,
                placeMapId.mapKey
            )?.also { retVal = it }
        }
        return retVal
    }

    /**
     * Gets travel info from the current location to a destination given by latitude and longitude,
     * via the parking lot or garage if provided.
     * @param from the current location
     * @param toLatitude the destination latitude
     * @param toLongitude the destination longitude
     * @param parkingPoi the parking map id (if provided)
     */
    fun getTravelInfo(from: GZMLocation, toLatitude: Double, toLongitude: Double, parkingPoi: GZMPlaceMapId?): GZMPoiDistance {
        // A null parkingPoi is sent as -1 ids and an empty key. The native call runs even when the
        // location has no valid IPS position.
        var retVal = doubleArrayOf(-1.0, -1.0, 0.0)

        native_get_travelinfo(
            toLatitude,
            toLongitude,
            from.siteId,
            from.buildingId,
            from.floorId,
            from.x,
            from.y,
            from.coreLatitude,
            from.coreLongitude,
            parkingPoi?.mapSiteId ?: -1,
            parkingPoi?.mapBuildingId ?: -1,
            parkingPoi?.mapFloorId ?: -1,
            parkingPoi?.mapKey ?: ""
        )?.also { retVal = it }

        // The first native element is passed twice, once per distance field. The third element is
        // truncated by toInt, so 2.9 becomes 2. The native array needs at least three elements. If
        // the native call returns null, the result is GZMPoiDistance(-1.0, -1.0, -1.0, 0).
        return GZMPoiDistance(
            retVal[0], retVal[0], retVal[1], retVal[2].toInt()
        )
    }

    /** Gets travel info from the current location to a POI via the parking lot or garage if provided.
     * @param from the current location
     * @param to the destination poi map id
     * @param parkingPoi the parking map id (if provided)
     */
    fun getTravelInfo(from: GZMLocation, to: GZMPlaceMapId, parkingPoi: GZMPlaceMapId?): GZMPoiDistance {
        var retVal = doubleArrayOf(-1.0, -1.0, 0.0)

        native_get_travelinfo(
            to.mapSiteId,
            to.mapBuildingId,
            to.mapFloorId,
            to.mapKey,
            from.siteId,
            from.buildingId,
            from.floorId,
            from.x,
            from.y,
            from.coreLatitude,
            from.coreLongitude,
            parkingPoi?.mapSiteId ?: -1,
            parkingPoi?.mapBuildingId ?: -1,
            parkingPoi?.mapFloorId ?: -1,
            parkingPoi?.mapKey ?: ""
        )?.also { retVal = it }

        return GZMPoiDistance(
            retVal[0], retVal[0], retVal[1], retVal[2].toInt()
        )

    }

    /** Gets travel info from the current location to a map point via the parking lot or garage if provided.
     * @param from the current location
     * @param to the destination map point
     * @param parkingPoi the parking map id (if provided)
     */
    fun getTravelInfo(from: GZMLocation, to: GZMMapPoint, parkingPoi: GZMPlaceMapId?): GZMPoiDistance {
        var retVal = doubleArrayOf(-1.0, -1.0, 0.0)

        native_get_travelinfo(
            to.mapSiteId,
            to.mapBuildingId,
            to.mapFloorId,
            to.point.x,
            to.point.y,
            from.siteId,
            from.buildingId,
            from.floorId,
            from.x,
            from.y,
            from.coreLatitude,
            from.coreLongitude,
            parkingPoi?.mapSiteId ?: -1,
            parkingPoi?.mapBuildingId ?: -1,
            parkingPoi?.mapFloorId ?: -1,
            parkingPoi?.mapKey ?: ""
        )?.also { retVal = it }


        return GZMPoiDistance(
            retVal[0], retVal[0], retVal[1], retVal[2].toInt()
        )
    }

    /**
     * Retrieve the route distance from a map point to the POI of interest.
     * @param from the starting map point
     * @param to the destination poi map id
     * @return the native result, or [-1, -1] if the sites differ or no result is available
     */
    fun getDistance(from: GZMMapPoint, to: GZMPlaceMapId): DoubleArray {
        var retVal = doubleArrayOf(-1.0, -1.0)

        // Routes across sites are not computed. A site mismatch skips the native call and returns
        // [-1, -1].
        if (from.mapSiteId == to.mapSiteId) {
            native_get_distancetopoi(
                from.mapBuildingId,
                from.mapFloorId,
                from.point.x,
                from.point.y,
                to.mapSiteId,
                to.mapBuildingId,
                to.mapFloorId,
                to.mapKey
            )?.also { retVal = it }
        }

        return retVal
    }

    fun getDistance(from: GZMMapPoint, to: GZMMapPoint): DoubleArray {
        var retVal = doubleArrayOf(-1.0, -1.0)
        // As in the POI variant, differing sites return [-1, -1] without calling native code.
        if (from.mapSiteId == to.mapSiteId) {

            native_get_distancetoxy(
                from.mapBuildingId,
                from.mapFloorId,
                from.point.x,
                from.point.y,
                to.mapSiteId,
                to.mapBuildingId,
                to.mapFloorId,
                to.point.x,
                to.point.y
            )?.also { retVal = it }
        }

        return retVal
    }

    /**
     * Gets a step-by-step preview of the route between two places on the same site
     * @return the route steps, or null if the sites differ or there are no steps
     */
    fun getRoutePreviewSteps(from: GZMMapPoint, to: GZMPlaceMapId): List<GZMRoutePreviewStep>? {
        var retVal: List<GZMRoutePreviewStep>? = null

        if (from.mapSiteId == to.mapSiteId) {

            native_getroutepreviewsteps(
                from.mapSiteId,
                from.mapBuildingId,
                from.mapFloorId,
                from.point.x,
                from.point.y,
                to.mapBuildingId,
                to.mapFloorId,
                to.mapKey
            )?.also {
                // An empty step array is returned as null, like a site mismatch. Callers therefore
                // never receive an empty list.
                if (it.isNotEmpty()) retVal = it.toList()
            }
        }

        return retVal
    }

    fun getRoutePreviewSteps(from: GZMMapPoint, to: GZMMapPoint): List<GZMRoutePreviewStep>? {
        var retVal: List<GZMRoutePreviewStep>? = null

        if (from.mapSiteId == to.mapSiteId) {

            native_getroutepreviewsteps(
                from.mapSiteId,
                from.mapBuildingId,
                from.mapFloorId,
                from.point.x,
                from.point.y,
                to.mapBuildingId,
                to.mapFloorId,
                to.point.x,
                to.point.y
            )?.also {
                if (it.isNotEmpty()) retVal = it.toList()
            }
        }

        return retVal
    }

    fun getGeoInfoForRoute(to: GZMMapPoint): GZMGeoInfo? {
        var retVal: GZMGeoInfo? = null
        native_get_geoinfoforxy(to.mapSiteId, to.mapBuildingId, to.mapFloorId, to.point.x, to.point.y)?.also {
            // The native array must hold at least four elements. A null result leaves the return
            // value null.
            retVal = GZMGeoInfo(it[0], it[1], it[2], it[3])
        }
        return retVal
    }

    fun getGeoInfoForRoute(to: GZMPlaceMapId): GZMGeoInfo? {
        var retVal: GZMGeoInfo? = null
        native_get_geoinfoforpoi(to.mapSiteId, to.mapBuildingId, to.mapFloorId, to.mapKey)?.also {
            // Same four-element requirement as the map-point variant.
            retVal = GZMGeoInfo(it[0], it[1], it[2], it[3])
        }
        return retVal
    }

    /**
     * The existing set is cleared first, so the array replaces it rather than adding to it. An
     * empty array leaves no closed POIs. The update runs once, after every entry is set.
     */
    fun setClosedPois(closedPois: Array<GZMPlaceMapId>) {
        native_clear_closedpois()
        closedPois.forEach {
            native_set_closedpoi(it.mapSiteId, it.mapBuildingId, it.mapFloorId, it.mapKey)
        }
        native_update_closedpois()
    }

    /**
     * Sets a preferred language
     * @param language the language to use
     */
    fun setLanguage(language: String) {
        this.native_setlanguage(language)
    }

    fun setParkingPoi(poiMapId: GZMPlaceMapId) {
        native_set_parkingpoi(poiMapId.mapSiteId, poiMapId.mapBuildingId, poiMapId.mapFloorId, poiMapId.mapKey)
    }

    /**
     * A location without a valid IPS position returns null without calling native code. Otherwise
     * its site, building, floor and x/y are wrapped as a map point.
     */
    fun getNearestParkingPoi(location: GZMLocation): GZMPlaceMapId? {
        return if (location.validIPS) {
            getNearestParkingPoi(
                GZMMapPoint(
                    location.siteId,
                    location.buildingId,
                    location.floorId,
                    GZMPoint(location.x, location.y)
                )
            )
        }
        else null
    }

    /**
     * Passes false for limitToParkingArea on every call.
     */
    fun getNearestParkingPoi(mapPoint: GZMMapPoint): GZMPlaceMapId? {
        return native_get_nearestparking(
            mapPoint.mapSiteId,
            mapPoint.mapBuildingId,
            mapPoint.mapFloorId,
            mapPoint.point.x,
            mapPoint.point.y,
            false
        )
    }

    /**
     * Returns null without a native call when the IPS position is invalid.
     */
    fun getNearestPoi(location: GZMLocation): GZMPlaceMapId? {
        return if (location.validIPS) {
            native_get_nearestpoi(
                location.siteId,
                location.buildingId,
                location.floorId,
                location.x,
                location.y
            )
        }
        else null
    }

    fun isInParkingArea(mapPoint: GZMMapPoint): Boolean {
        return native_get_isinparkingarea(
            mapPoint.mapSiteId,
            mapPoint.mapBuildingId,
            mapPoint.mapFloorId,
            mapPoint.point.x,
            mapPoint.point.y
        )
    }


    /**
     * Runs on every construction, after the companion's library loading and before configure can
     * be called.
     */
    init {
        logger?.handleLogMessage(GOZIOLOG_DEBUG, "init")
        native_init()
    }


    companion object {
        interface GZMRoutingLogger {
            /**
             * Has an empty default body, so an implementer may leave it unimplemented and every
             * message is then dropped.
             */
            fun handleLogMessage(priority: Int, message: String) {
            }
        }

        /**
         * One logger is shared by every instance and by native callbacks. Setting it replaces any
         * previous delegate.
         */
        private var logger: GZMRoutingLogger? = null
        /**
         * These priorities match the numeric levels of android.util.Log: VERBOSE is 2, DEBUG 3,
         * INFO 4, WARN 5 and ERROR 6.
         */
        const val GOZIOLOG_VERBOSE = 2
        const val GOZIOLOG_DEBUG = 3
        const val GOZIOLOG_INFO = 4
        const val GOZIOLOG_WARN = 5
        const val GOZIOLOG_ERROR = 6

        @Suppress("unused")
        @JvmStatic
        fun setLoggerDelegate(delegate: GZMRoutingLogger) {
            this.logger = delegate
        }

        @Suppress("unused")
        @JvmStatic
        fun removeLoggerDelegate() {
            logger = null
        }

        // Called from native code to forward its log messages to the delegate
        @Suppress("unused")
        @JvmStatic
        fun onLog(priority: Int, tag: String, message: String) {
            // The tag is bracketed and prepended with no space, so tag "route" and message "done"
            // give "[route]done". This does nothing while no delegate is set.
            logger?.handleLogMessage(priority, "[$tag]$message")
        }

        /**
         * Runs once when the class is first initialized, before any instance's init block. The
         * list order is the load order, so c++_shared is loaded before goroute. A load failure is
         * only printed, not rethrown, so the class still initializes; the native calls are served by
         * GoRouteLibrary either way.
         */
        init {
            println("os.name = ${System.getProperty("os.name")}, os.arch = ${System.getProperty("os.arch")}, os.version = ${System.getProperty("os.version")}")
            try {
                listOf("c++_shared", "goroute").forEach {
                    System.loadLibrary(it)

                }
            }
            catch (e: UnsatisfiedLinkError) {
                println(e.message)
            }
        }
    }

}
