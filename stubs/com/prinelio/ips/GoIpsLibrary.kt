/*
 * Stand-in for the native indoor-positioning library libgoips (with libc++_shared), which is not in
 * the tree and can't be had: positioning from Bluetooth beacons is a device. GZMLocationServiceNative's
 * native methods call this instead. It accepts the configuration and the sensor data and produces no
 * indoor fixes of its own; it converts map x/y to latitude/longitude from the site fiducials it is
 * given, and a pcap replay runs while its capture file exists.
 */
package com.prinelio.ips

import java.io.File
import kotlin.math.cos

internal object GoIpsLibrary {
    private const val METERS_PER_DEGREE = 111_320.0
    private val fiducials = HashMap<Int, DoubleArray>()
    private var replaying = false

    /** The libraries stand here, so there is nothing to load. */
    fun loadLibrary(name: String) {}

    fun init() {}
    fun setup(o: Any, version: Int, sitePath: String?): Boolean = true
    fun destroy() {}
    fun locservice_start(): Boolean = true
    fun locservice_add_sitefiducial(siteId: Int, lat: Double, lng: Double, x: Float, y: Float) {
        fiducials[siteId] = doubleArrayOf(lat, lng, x.toDouble(), y.toDouble())
    }
    fun locservice_add_siteregion(siteId: Int, hasIPS: Boolean, hasOutdoorIPS: Boolean, lat: Double, lng: Double, radius: Float, rotation: Float) {}
    fun locservice_remove_siteregion(siteId: Int) {}
    fun locservice_removeall_siteregions() {}
    fun locservice_set_siteid(siteId: Int) {}
    /** Map x/y are meters east/north of the site's fiducial. */
    fun locservice_get_latlon(siteId: Int, x: Double, y: Double): DoubleArray? = fiducials[siteId]?.let { (lat, lng, fx, fy) ->
        doubleArrayOf(lat + (y - fy) / METERS_PER_DEGREE, lng + (x - fx) / (METERS_PER_DEGREE * cos(Math.toRadians(lat))))
    }
    fun locservice_set_eventmask(eventMask: Int) {}
    fun locservice_update(serviceState: Int) {}
    fun locservice_stop() {}
    fun locservice_start_engines(): Boolean = true
    fun locservice_stop_engines() {}
    fun locservice_start_sensors(): Boolean = true
    fun locservice_stop_sensors() {}
    fun locservice_configure_engines(engineMask: Int): Boolean = true
    fun locservice_configure_sensors(engineMask: Int, capturePath: String?): Boolean = true
    fun locservice_setmode(mode: Int, engine: Int, flags: Int): Boolean = true
    fun locservice_set_location_event_limit(serviceCount: Int) {}
    fun locservice_configure_ble(x: Float, y: Float): Boolean = true
    fun locservice_set_beacon_event_limit(beaconCount: Int) {}
    fun locservice_replaystart(path: String?, repeat: Boolean): Boolean =
        (path != null && File(path).isFile).also { replaying = it }
    fun locservice_replaystop() {
        replaying = false
    }
    fun locservice_replaying(): Boolean = replaying
    fun locservice_getreplayduration(path: String?): Float = 0f
    fun locservice_setreplayrange(start: Float, stop: Float) {}
    fun locservice_setreplayspeed(speed: Float) {}
    fun locservice_start_capture(path: String?, markerRate: Int): Boolean = false
    fun locservice_stop_capture() {}
    fun request_radiomap(buildingId: Int, floorId: Int) {}
    fun set_packagename(packagename: String?) {}
    fun set_info(version: Int, serialCode: String?) {}
    fun first_ble_data(timestamp: Long, macAddress: Long, frequency: Int, rssi: Int) {}
    fun ble_data(timestamp: Long, ble_data: ByteArray) {}
    fun core_data(timestamp: Long, lat: Double, lon: Double, hAccuracy: Float, speed: Float, heading: Float, alt: Double, vAccuracy: Float, updateRate: Long) {}
    fun step_data(timeStamp: Long, stepCount: Int, heading: Float, deltaHeading: Float) {}
    fun gts_data(timeStamp: Long, eastingKm: Float) {}
    fun post_xy(eId: Int, bId: Int, flId: Int, easting: Float, northing: Float, forwardClutter:Float) {}
    fun capture_marker(markerType: Int) {}
    fun clear_radiomapcache() {}
}
