/*
 * Connects Kotlin code to a native positioning library, GoIpsLibrary, in both directions. When the
 * class is initialized, the companion loads the platform's native libraries and calls native init.
 * An instance then passes a WeakReference of itself to native setup through initialize(). After
 * that it forwards BLE scans, core fixes, positions and capture markers down to native code, and
 * drops them while it is not initialized. Native code calls back through the static companion
 * functions, which unwrap that reference and pass the data to the instance's dispatch methods.
 * Those methods update currentLocation and notify the listener list; native log lines go to the
 * single shared logger.
 */
package com.prinelio.ips

import java.lang.ref.WeakReference

internal class GZMLocationServiceNative {
    /**
     * Everything here is static and shared by every instance, including the logger and the library
     * loading done in the init block below.
     */
    companion object {
        @JvmStatic
        private fun native_init() = GoIpsLibrary.init()
        /**
         * Each engine value is a distinct bit, so several engines can be ORed into one mask;
         * IPS_ENGINE_NONE, being 0, selects none.
         */
        const val IPS_ENGINE_NONE = 0x00
        const val IPS_ENGINE_BLE = 0x01
        const val IPS_ENGINE_WIFI = 0x02
        const val IPS_ENGINE_FUSION = 0x04

        const val IPS_FLAG_FIVE_SECOND_SCAN = 0x01

        const val IPS_INVALID_SITE_ID = -1

        /**
         * Unlike the bitmasks, modes are plain sequential values, so only one is passed at a time
         * as the first argument of setMode.
         */
        const val IPS_MODE_OFF = 0x00
        const val IPS_MODE_NORMAL = 0x01
        const val IPS_MODE_IPS_NAVIGATION = 0x02
        const val IPS_MODE_CAPTURE = 0x03

        // Below are the event bitmasks
        const val IPS_EVENT_NONE = 0x00
        /**
         * The dispatch methods compare event types with equality, so a value that combines two
         * bits, such as 0x03, matches no branch and is ignored.
         */
        const val IPS_EVENT_GEO = 0x01
        const val IPS_EVENT_BLE = 0x02
        const val IPS_EVENT_FUSED = 0x04
        const val IPS_EVENT_REGION = 0x08
        const val IPS_EVENT_STEP = 0x10
        const val IPS_EVENT_HEADING = 0x20
        const val IPS_EVENT_LOCATION = 0x100
        const val IPS_EVENT_CORE_XY = 0x200
        const val IPS_EVENT_BLE_SCAN = 0x02000000
        const val IPS_EVENT_PCAP_MARKER = 0x01000000
        const val IPS_EVENT_PCAP_EOF = 0x04000000
        const val IPS_EVENT_PARTICLES = 0x10000000
        const val IPS_EVENT_STATE_CHANGE = 0x08000000
        const val IPS_EVENT_BLE_DEBUG = 0x20000000
        const val IPS_EVENT_FUSED_DEBUG =  0x40000000
        /**
         * This is the sign bit 0x80000000. Written as a hex literal it would not fit in a Kotlin
         * Int and would become a Long, so Int.MIN_VALUE is used instead.
         */
        const val IPS_EVENT_CMD = Int.MIN_VALUE

        /**
         * IPS command identifiers
         */
        const val IPS_CMD_SENSOR_START = 1
        /**
         * Command ids reach Kotlin as the float dataA of an IPS_EVENT_CMD event. BEACON_STATS and
         * LOC_STATS go to onAnalyticEvent; every other id goes to onIpsCmdEvent.
         */
        const val IPS_CMD_SENSOR_STOP = 2
        const val IPS_CMD_CAPTURE_START = 3
        const val IPS_CMD_CAPTURE_STOP = 4
        const val IPS_CMD_ATTACH_THREAD = 5
        const val IPS_CMD_DETACH_THREAD = 6
        const val IPS_CMD_BLE_START = 7
        const val IPS_CMD_BLE_STOP = 8
        const val IPS_CMD_CORE_START_LOW = 9
        const val IPS_CMD_CORE_START_MED = 10
        const val IPS_CMD_CORE_START_HIGH = 11
        const val IPS_CMD_CORE_STOP = 12
        const val IPS_CMD_LOC_STATS = 13
        const val IPS_CMD_BEACON_STATS = 14

        /**
         * Log priorities used by the native code
         */
        const val GOZIOLOG_VERBOSE = 2
        /**
         * These numbers match the android.util.Log priority levels and reach the logger unchanged
         * through onLog.
         */
        const val GOZIOLOG_DEBUG = 3
        const val GOZIOLOG_INFO = 4
        const val GOZIOLOG_WARN = 5
        const val GOZIOLOG_ERROR = 6

        /**
         * Bitmasks for the sensor/engine selection
         */
        const val ACCELEROMETER = 0x01
        /**
         * Each sensor value is a distinct bit, though the bits are not in the order listed; for
         * example HEADING (0x10) sits below WIFI (0x20) and STEP (0x40).
         */
        const val MAGNETOMETER = 0x02
        const val GYROSCOPE = 0x04
        const val ROTATIONVECTOR = 0x08
        const val STEP = 0x40
        const val WIFI = 0x20
        const val BLE = 0x80
        const val GTS = 0x4000
        const val HEADING = 0x10
        const val PLAYBACK = 0x8000
        const val CORE_LOW = 0x0100
        const val CORE_MED = 0x0200
        const val CORE_HIGH = 0x0400
        /**
         * This is one logger for the whole process, not per instance. The companion init resets it
         * to null, and setLoggerDelegate replaces it.
         */
        private var logger: GZMLocationServiceLogger? = null

        // Callbacks invoked from native code
        @JvmStatic
        fun geoUpdate(
                o: Any,
                timeStamp: Long,
                lat: Double,
                lon: Double,
                hAccuracy: Float,
                heading: Float,
                speed: Float,                
                altitude: Double,
                vAccuracy: Float,
                locationUpdateRate: Long) =
                forwardCoreData(o, timeStamp, lat, lon, hAccuracy, heading, speed, altitude, vAccuracy, locationUpdateRate)

        /**
         * Native code delivers positioned fixes here. The locationType code picks the provider
         * string in dispatchLocationEvent.
         */
        @JvmStatic
        fun ipsUpdate(
                o: Any,
                timeStamp: Long,
                locationType: Int,
                easting: Float,
                northing: Float,
                siteId: Int,
                buildingId: Int,
                floorId: Int,
                region: Int,
                accuracy: Float,
                heading: Float) =
                forwardLocationEvent(o, timeStamp, locationType, easting, northing, siteId, buildingId, floorId, region, accuracy, heading)

        /**
         * Native callback for IPS events
         */
        @JvmStatic
        fun ipsEvent(o: Any, timeStamp: Long, type: Int, dataA: Float, dataB: Float, dataC: String?) = forwardIpsEvent(o, timeStamp, type, dataA, dataB, dataC)

        /**
         * Native callback for location debug data
         */
        @JvmStatic
        fun ipsDebug(o: Any, timeStamp: Long, fusionType: Int, type: Float, data: FloatArray?) {
            // The float type argument travels on as the quality value, and fusionType becomes the
            // dataType that dispatchDataEvent switches on.
            forwardDataEvent(o, timeStamp, fusionType, type, data)
        }

        private fun initNative() {
            native_init()
        }

        /**
         * Forward data for core location updates
         */
        private fun forwardCoreData(o: Any, timeStamp: Long, lat: Double, lon: Double, hAccuracy: Float, heading: Float, speed: Float, altitude: Double, vAccuracy: Float, locationUpdateRate: Long) {
            // The cast is unchecked. If the instance has already been garbage collected, get()
            // returns null and the callback is dropped without any effect.
            val glc = (o as WeakReference<GZMLocationServiceNative>).get()
            glc?.processCoreData(timeStamp, lat, lon, hAccuracy, heading, speed, altitude, vAccuracy, locationUpdateRate)
        }

        /**
         * Forward IPS events
         */
        private fun forwardIpsEvent(o: Any, timeStamp: Long, type: Int, dataA: Float, dataB: Float, dataC: String?) {
            // Unwraps the reference the same way as forwardCoreData. When the instance has been
            // collected, the event goes nowhere.
            val glc = (o as WeakReference<GZMLocationServiceNative>).get()
            glc?.dispatchIpsEvent(timeStamp, type, dataA, dataB, dataC)
        }

        /**
         * Forward data for location updates
         */
        private fun forwardLocationEvent(o: Any, timeStamp: Long, locationType: Int, easting: Float, northing: Float, siteId: Int, buildingId: Int, floorId: Int, region: Int, accuracy: Float, heading: Float) {
            val glc = (o as WeakReference<GZMLocationServiceNative>).get()
            glc?.dispatchLocationEvent(timeStamp, locationType, easting, northing, siteId, buildingId, floorId, region, accuracy, heading)
        }

        /**
         * Forward location debug events
         */
        private fun forwardDataEvent(o: Any, timeStamp: Long, dataType: Int, quality_val: Float, data: FloatArray?) {
            // Passes quality_val through as the float that carries marker types and debug quality.
            val glc = (o as WeakReference<GZMLocationServiceNative>).get()
            glc?.dispatchDataEvent(timeStamp, dataType, quality_val, data)
        }

        /**
         * Loads the native library for the current platform
         */
        init {
            // Missing system properties become empty strings, so the contains checks below simply
            // fail instead of throwing on null.
            val os_name = System.getProperty("os.name") ?: ""
            val os_arch = System.getProperty("os.arch") ?: ""
            val os_version = System.getProperty("os.version") ?: ""

            val str = String.format("os.name = %s, os.arch = %s, os.version = %s", os_name, os_arch, os_version)
            // use for debugging which library got loaded
            System.out.print(str)
            // Platforms are matched by substring in this order: Mac, then Windows, then Linux. Any
            // other OS loads no library, yet initNative still runs afterwards.
            if (os_name.contains("Mac OS")) {
                System.out.print("Loading goips 64-bit MacOSX library")
                GoIpsLibrary.loadLibrary("goips")
            } else if (os_name.contains("Windows")) {
                // Only these two architecture names load the Windows DLLs. x86 prints an error,
                // and any other architecture falls through silently.
                if (os_arch == "x86_64" || os_arch == "amd64") {
                    System.out.print("Loading goips 64-bit Windows DLL")
                    // Within each branch, libraries load in the order written, with pthreadVC2
                    // before goips.
                    GoIpsLibrary.loadLibrary("pthreadVC2")
                    GoIpsLibrary.loadLibrary("goips")
                } else if (os_arch == "x86") {
                    System.out.print("Error loading goips, 32-bit not supported")
                }
            } else if (os_name.contains("Linux")) {
                // On Android, os.name reports "Linux", so this branch is taken there and loads
                // c++_shared ahead of goips.
                System.out.print("Loading goips Android library")
                GoIpsLibrary.loadLibrary("c++_shared")
                GoIpsLibrary.loadLibrary("goips")
            }
            // Starts the shared logger as null, so native log lines are dropped until
            // setLoggerDelegate is called.
            logger = null
            // Must come after loadLibrary: native_init needs goips already loaded.
            initNative()
        }

        /**
         * Forwards native log messages to the registered logger
         */
        @JvmStatic
        fun onLog(priority: Int, tag: String, message: String?) {
            // Null messages are discarded, and so are all messages while no logger is set.
            if (message != null) {
                logger?.handleLogMessage(priority, tag, message)
            }
        }

        @JvmStatic
        fun setLoggerDelegate(logger: GZMLocationServiceLogger?) {
            // Only one logger is held at a time. Setting a new one replaces the previous one, and
            // passing null works the same as removeLoggerDelegate.
            this.logger = logger
        }

        @JvmStatic
        fun removeLoggerDelegate() {
            logger = null
        }
    }

    /**
     * Receives the native priority (GOZIOLOG_* values), tag and non-null message from onLog.
     */
    interface GZMLocationServiceLogger {
        fun handleLogMessage(priority: Int, tag: String, message: String)
    }

    /**
     * Each callback fires once per registered listener, in the order the listeners were added. The
     * dispatch methods below show which event type triggers which callback.
     */
    interface GZMLocationListener {
        fun onLocationEvent(loc: GZMLocation)
        fun onCoreEvent(loc: GZMLocation)
        fun onStepEvent(ts: Long)
        fun onHeadingEvent(ts: Long, h: Float, r: Float)
        fun onParticleEvent(ts: Long, b: FloatArray)
        fun onLocationDebugEvent(timeStamp: Long, fusionType: Int, data: FloatArray)
        fun onAnalyticEvent(eventType: Int, data: String)
        fun onIpsCmdEvent(ipsCmd: Int)
        fun onPcapMarkerEvent(timeStamp: Long, markerType: Int)
        fun onPcapEofEvent(timeStamp: Long)
    }

    /**
     * The object passed here comes back as the o argument of every static callback, which is why
     * it must be the WeakReference that the forward* functions cast to.
     */
    private fun native_setup(o: Any, version: Int, sitePath: String?): Boolean = GoIpsLibrary.setup(o, version, sitePath)
    private fun native_destroy() = GoIpsLibrary.destroy()
    private fun native_locservice_start(): Boolean = GoIpsLibrary.locservice_start()
    private fun native_locservice_add_sitefiducial(siteId: Int, lat: Double, lng: Double, x: Float, y: Float) = GoIpsLibrary.locservice_add_sitefiducial(siteId, lat, lng, x, y)
    private fun native_locservice_add_siteregion(siteId: Int, hasIPS: Boolean, hasOutdoorIPS: Boolean, lat: Double, lng: Double, radius: Float, rotation: Float) = GoIpsLibrary.locservice_add_siteregion(siteId, hasIPS, hasOutdoorIPS, lat, lng, radius, rotation)
    private fun native_locservice_remove_siteregion(siteId: Int) = GoIpsLibrary.locservice_remove_siteregion(siteId)
    private fun native_locservice_removeall_siteregions() = GoIpsLibrary.locservice_removeall_siteregions()
    private fun native_locservice_set_siteid(siteId: Int) = GoIpsLibrary.locservice_set_siteid(siteId)
    /**
     * Returns a two-element array of latitude then longitude, or null; getLatLon depends on that
     * layout.
     */
    private fun native_locservice_get_latlon(siteId: Int, x: Double, y: Double): DoubleArray? = GoIpsLibrary.locservice_get_latlon(siteId, x, y)
    private fun native_locservice_set_eventmask(eventMask: Int) = GoIpsLibrary.locservice_set_eventmask(eventMask)
    private fun native_locservice_update(serviceState: Int) = GoIpsLibrary.locservice_update(serviceState)
    private fun native_locservice_stop() = GoIpsLibrary.locservice_stop()
    private fun native_locservice_start_engines(): Boolean = GoIpsLibrary.locservice_start_engines()
    private fun native_locservice_stop_engines() = GoIpsLibrary.locservice_stop_engines()
    private fun native_locservice_start_sensors(): Boolean = GoIpsLibrary.locservice_start_sensors()
    private fun native_locservice_stop_sensors() = GoIpsLibrary.locservice_stop_sensors()
    private fun native_locservice_configure_engines(engineMask: Int): Boolean = GoIpsLibrary.locservice_configure_engines(engineMask)
    private fun native_locservice_configure_sensors(engineMask: Int, capturePath: String?): Boolean = GoIpsLibrary.locservice_configure_sensors(engineMask, capturePath)
    /**
     * The boolean result is ignored by setMode. Its second argument receives setMode's ipsEvents
     * value.
     */
    private fun native_locservice_setmode(mode: Int, engine: Int, flags: Int): Boolean = GoIpsLibrary.locservice_setmode(mode, engine, flags)
    private fun native_locservice_set_location_event_limit(serviceCount: Int) = GoIpsLibrary.locservice_set_location_event_limit(serviceCount)
    private fun native_locservice_configure_ble(x: Float, y: Float): Boolean = GoIpsLibrary.locservice_configure_ble(x, y)
    private fun native_locservice_set_beacon_event_limit(beaconCount: Int) = GoIpsLibrary.locservice_set_beacon_event_limit(beaconCount)
    /**
     * The second argument receives startReplay's forceRestart flag.
     */
    private fun native_locservice_replaystart(path: String?, repeat: Boolean): Boolean = GoIpsLibrary.locservice_replaystart(path, repeat)
    private fun native_locservice_replaystop() = GoIpsLibrary.locservice_replaystop()
    private fun native_locservice_replaying(): Boolean = GoIpsLibrary.locservice_replaying()
    private fun native_locservice_getreplayduration(path: String?): Float = GoIpsLibrary.locservice_getreplayduration(path)
    private fun native_locservice_setreplayrange(start: Float, stop: Float) = GoIpsLibrary.locservice_setreplayrange(start, stop)
    private fun native_locservice_setreplayspeed(speed: Float) = GoIpsLibrary.locservice_setreplayspeed(speed)
    /**
     * The second argument receives startCapture's mode value.
     */
    private fun native_locservice_start_capture(path: String?, markerRate: Int): Boolean = GoIpsLibrary.locservice_start_capture(path, markerRate)
    private fun native_locservice_stop_capture() = GoIpsLibrary.locservice_stop_capture()
    private fun native_request_radiomap(buildingId: Int, floorId: Int) = GoIpsLibrary.request_radiomap(buildingId, floorId)
    private fun native_set_packagename(packagename: String?) = GoIpsLibrary.set_packagename(packagename)
    private fun native_set_info(version: Int, serialCode: String?) = GoIpsLibrary.set_info(version, serialCode)
    private fun native_first_ble_data(timestamp: Long, macAddress: Long, frequency: Int, rssi: Int) = GoIpsLibrary.first_ble_data(timestamp, macAddress, frequency, rssi)
    private fun native_ble_data(timestamp: Long, ble_data: ByteArray) = GoIpsLibrary.ble_data(timestamp, ble_data)
    /**
     * Parameter order here is speed then heading, the reverse of geoUpdate's heading then speed,
     * so callers must keep the order when forwarding.
     */
    private fun native_core_data(timestamp: Long, lat: Double, lon: Double, hAccuracy: Float, speed: Float, heading: Float, alt: Double, vAccuracy: Float, updateRate: Long) = GoIpsLibrary.core_data(timestamp, lat, lon, hAccuracy, speed, heading, alt, vAccuracy, updateRate)
    private fun native_step_data(timeStamp: Long, stepCount: Int, heading: Float, deltaHeading: Float) = GoIpsLibrary.step_data(timeStamp, stepCount, heading, deltaHeading)
    private fun native_gts_data(timeStamp: Long, eastingKm: Float) = GoIpsLibrary.gts_data(timeStamp, eastingKm)
    /**
     * postXy passes its heading argument into the forwardClutter slot.
     */
    private fun native_post_xy(eId: Int, bId: Int, flId: Int, easting: Float, northing: Float, forwardClutter:Float) = GoIpsLibrary.post_xy(eId, bId, flId, easting, northing, forwardClutter)
    private fun native_capture_marker(markerType: Int) = GoIpsLibrary.capture_marker(markerType)
    private fun native_clear_radiomapcache() = GoIpsLibrary.clear_radiomapcache()
    // Registered listeners
    private val listeners = ArrayList<GZMLocationListener>()

    /**
     * Set only by a successful initialize and cleared by destroy. The data-feeding methods check
     * it and silently drop input while it is false.
     */
    private var initialized = false

    // Instance variables
    private var currentLocation: GZMLocation? = GZMLocation("IPS")

    /**
     * This is a plain ArrayList, so the same listener can be added twice and will then be called
     * twice per event. Remove takes out one occurrence.
     */
    fun addListener(listener: GZMLocationListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: GZMLocationListener) {
        listeners.remove(listener)
    }

    fun setLocationEventLimit(limit: Int) = native_locservice_set_location_event_limit(limit)

    fun isReplaying() = native_locservice_replaying()

    fun stopReplay() = native_locservice_replaystop()

    fun addSiteFiducial(siteId: Int, lat: Double, lng: Double, x: Float, y: Float) = native_locservice_add_sitefiducial(siteId, lat, lng, x, y)

    /**
     * Update the state of the location service.
     */
    fun updateServiceState(serviceState: Int) = native_locservice_update(serviceState)

    fun setInfo(osVersion: Int, deviceSerial: String?) = native_set_info(osVersion, deviceSerial)

    /**
     * The native boolean result is discarded, so callers cannot tell whether configuration failed.
     */
    fun configureBle(gnss_coverage_threshold_horizontal: Float, gnss_coverage_threshold_vertical: Float) {
        native_locservice_configure_ble(gnss_coverage_threshold_horizontal, gnss_coverage_threshold_vertical)
    }

    fun setMode(ipsMode: Int, ipsEvents: Int, ipsFlags: Int) {
        native_locservice_setmode(ipsMode, ipsEvents, ipsFlags)
    }

    /**
     * Skipped until initialize succeeds, as are coreData, postXy, captureMarker and sendBleData.
     */
    fun firstBleData(timestamp: Long, macAddress: Long, frequency: Int, rssi: Int) {
        if (initialized) {
            native_first_ble_data(timestamp, macAddress, frequency, rssi)
        }
    }

    fun coreData(timeStamp: Long, lat: Double, lon: Double, hAccuracy: Float, speed: Float, heading: Float, altitude: Double, vAccuracy: Float, locationUpdateRate: Long) {
        if (initialized) {
            native_core_data(timeStamp, lat, lon, hAccuracy, speed, heading, altitude, vAccuracy, locationUpdateRate)
        }
    }

    /**
     * Native resources are released before the flag is cleared. Listeners are kept, and a later
     * initialize will run native setup again and clear them.
     */
    fun destroy() {
        native_destroy()
        initialized = false
    }

    /**
     * If native code returns null, the result is a default GZMLocation("IPS"). Otherwise it
     * carries validCore = true, with the latitude and longitude taken from indices 0 and 1.
     */
    fun getLatLon(siteId: Int, x: Double, y: Double): GZMLocation {
        val latlon = native_locservice_get_latlon(siteId, x, y)
        val loc = if (latlon == null) {
            GZMLocation("IPS")
        } else {
            val latitude = latlon[0]
            val longitude = latlon[1]
            GZMLocation("IPS", validCore = true, coreLatitude = latitude, coreLongitude = longitude)
        }
        return loc
    }

    fun setBeaconEventLimit(limit: Int) = native_locservice_set_beacon_event_limit(limit)

    /**
     * A second call while already initialized does nothing and keeps existing listeners. The
     * method returns true or throws, never false.
     */
    fun initialize(version: Int, sitePath: String?): Boolean {
        if (!initialized) {
            Logger.info("Initializing GZMLocationServiceNative")

            // If setup fails, a RuntimeException is thrown and initialized stays false, so the
            // next call tries again.
            if (!native_setup(WeakReference(this), version, sitePath)) {
                throw RuntimeException("Unable to configure GZMLocationServiceNative")
            }
            // clear all of the existing listeners to start setup
            listeners.clear()
            // Setting the flag after clearing the list means any listener added before initialize
            // is lost, so register listeners afterwards.
            initialized = true
        }
        return true
    }

    fun startReplay(fileName: String?, forceRestart: Boolean) {
        native_locservice_replaystart(fileName, forceRestart)
    }

    fun isInitialized() = initialized

    fun setPackageName(packageName: String?) = native_set_packagename(packageName)

    /**
     * The boolean result from native start is dropped.
     */
    fun startService() {
        native_locservice_start()
    }

    fun stopService() = native_locservice_stop()

    fun addSiteRegion(siteId: Int, hasIPS: Boolean, hasOutdoorIPS: Boolean, lat: Double, lng: Double, radius: Float, rotation: Float) = native_locservice_add_siteregion(siteId, hasIPS, hasOutdoorIPS, lat, lng, radius, rotation)

    fun startCapture(fileName: String?, mode: Int) = native_locservice_start_capture(fileName, mode)

    fun stopCapture() = native_locservice_stop_capture()

    fun postXy(site: Int, building: Int, floor: Int, x: Float, y: Float, heading: Float) {
        if (initialized) {
            native_post_xy(site, building, floor, x, y, heading)
        }
    }

    /**
     * The enum ordinal is what gets sent: AppBackgrounded is 0 and AppForegrounded is 1, so
     * reordering the enum changes the values. When not initialized, the expression evaluates to
     * Unit.
     */
    fun captureMarker(markerType: GZMPcapMarkerType) = if (initialized) {
            var rc = markerType.ordinal
            native_capture_marker(rc)
        } else {
        }

    /**
     * Nothing happens while currentLocation is null. If update returns null, currentLocation
     * becomes null, and from then on both this method and the location part of processCoreData are
     * skipped.
     */
    private fun updateLocation(provider: String, timeStamp: Long, easting: Float, northing: Float, siteId: Int, buildingId: Int, floorId: Int, regionId: Int, accuracy: Float, heading: Float) {
        if (currentLocation != null) {
            val loc = currentLocation!!.update(provider, timeStamp, easting, northing, siteId, buildingId, floorId, GZMRegion.fromInt(regionId), accuracy, heading)
            currentLocation = loc
            if (loc != null) {
                for (rcvr in listeners) {
                    rcvr.onLocationEvent(loc)
                }
            }
        }
    }

    /**
     * Main interface for issuing scan results from the BLE subsystem
     * @param timeStamp timestamp passed to the native ble processing code
     * @param bleScanResults The raw scan results to package in the proper format for the native ble processing code
     */
    fun updateBleScanResults(timeStamp: Long, bleScanResults: List<BleScanResult>) {
        // each scan result item is packed into 12 bytes:
        // 6 (macAddress) + 2 (frequency) + 1 (rssi) + 1 (battery voltage) + 1 (hw version) + 1 (sw version)
        val resultSize = 12
        // The stride between records equals the record size. For example, record i = 2 starts at
        // byte 24.
        val offset = resultSize

        // An empty list produces a zero-length array, which is still passed to sendBleData.
        val bleDatas = ByteArray(bleScanResults.size * offset)
        var i = 0
        for (ble in bleScanResults) {
            val curr_offset = i * offset
            // Multi-byte values are written little-endian
            bleDatas[curr_offset + 0] = ble.macAddress.toByte()
            bleDatas[curr_offset + 1] = (ble.macAddress shr 8).toByte()
            bleDatas[curr_offset + 2] = (ble.macAddress shr 16).toByte()
            bleDatas[curr_offset + 3] = (ble.macAddress shr 24).toByte()
            bleDatas[curr_offset + 4] = (ble.macAddress shr 32).toByte()
            bleDatas[curr_offset + 5] = (ble.macAddress shr 40).toByte()
            // Frequency fills two bytes, low byte first. For example, 2402 (0x0962) becomes 0x62
            // then 0x09.
            bleDatas[curr_offset + 6] = ble.frequency.toByte()
            bleDatas[curr_offset + 7] = (ble.frequency.toInt() shr 8).toByte()
            // RSSI fills one byte in two's complement. For example, -70 is stored as 0xBA.
            bleDatas[curr_offset + 8] = ble.rssi.toByte()
            // Only the low 8 bits of the battery voltage survive. The Short conversion in between
            // does not change the resulting byte.
            bleDatas[curr_offset + 9] = (ble.batteryVoltage.toInt() and 0xff).toShort().toByte()
            bleDatas[curr_offset + 10] = ble.hwVersion.toByte()
            bleDatas[curr_offset + 11] = ble.swVersion.toByte()
            i++
        }
        // sendBleData drops the packed buffer if initialize has not succeeded.
        sendBleData(timeStamp, bleDatas)
    }

    /**
     * Native forwarding method to pass the packed scan results as a byte array
     * @param ble_data packed blob of scan results
     * @param timeStamp timestamp for the scan results
     */
    private fun sendBleData(timeStamp: Long, ble_data: ByteArray) {
        if (initialized) {
            native_ble_data(timeStamp, ble_data)
        }
    }

    /**
     * Dispatch IPS events
     */
    fun dispatchIpsEvent(timeStamp: Long, type: Int, dataA: Float, dataB: Float, dataC: String?) {
        // Only PCAP EOF, STEP, HEADING and CMD are handled; all other type codes are ignored.
        when (type) {
            IPS_EVENT_PCAP_EOF -> {
                for (rcvr in listeners) {
                    rcvr.onPcapEofEvent(timeStamp)
                }
            }
            IPS_EVENT_STEP -> {
                for (rcvr in listeners) {
                    rcvr.onStepEvent(timeStamp)
                }
            }
            IPS_EVENT_HEADING -> {
                for (rcvr in listeners) {
                    // dataA and dataB are passed as the listener's h and r values.
                    rcvr.onHeadingEvent(timeStamp, dataA, dataB)
                }
            }
            IPS_EVENT_CMD -> {
                // The float is truncated to an Int, so a command id arrives exactly only when
                // native code sends a whole number.
                val cmd = dataA.toInt()
                when (cmd) {
                    GZMLocationServiceNative.IPS_CMD_BEACON_STATS,
                    GZMLocationServiceNative.IPS_CMD_LOC_STATS -> {
                        // Stats commands without a string payload reach no listener at all, not
                        // even through onIpsCmdEvent.
                        if (dataC != null) {
                            for (rcvr in listeners) {
                                rcvr.onAnalyticEvent(cmd, dataC)
                            }
                        }
                    }
                    else -> {
                        for (rcvr in listeners) {
                            rcvr.onIpsCmdEvent(cmd)
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatch Location events
     */
    fun dispatchLocationEvent(timeStamp: Long, locationType: Int, easting: Float, northing: Float, siteId: Int, buildingId: Int, flId: Int, region: Int, accuracy: Float, heading: Float) {
        // The provider string marks the source: "BLE", "IPS" for fused or generic location, and
        // "CXY" for core XY. GEO events are accepted but ignored.
        when (locationType) {
            IPS_EVENT_GEO -> {}
            IPS_EVENT_BLE -> updateLocation("BLE", timeStamp, easting, northing, siteId, buildingId, flId, region, accuracy, heading)
            IPS_EVENT_FUSED -> updateLocation("IPS", timeStamp, easting, northing, siteId, buildingId, flId, region, accuracy, heading)
            GZMLocationServiceNative.IPS_EVENT_LOCATION -> updateLocation("IPS", timeStamp, easting, northing, siteId, buildingId, flId, region, accuracy, heading)
            GZMLocationServiceNative.IPS_EVENT_CORE_XY -> updateLocation("CXY", timeStamp, easting, northing, siteId, buildingId, flId, region, accuracy, heading)
        }
    }

    /**
     * Dispatch data events
     */
    fun dispatchDataEvent(timeStamp: Long, dataType: Int, iQualityVal: Float, data: FloatArray?) {
        // Unlisted data types are ignored, and the debug and particle branches also drop events
        // whose data is null.
        when (dataType) {
            IPS_EVENT_PCAP_MARKER -> {
                for (rcvr in listeners) {
                    // The marker type arrives in the float quality field and is truncated back to
                    // an Int.
                    rcvr.onPcapMarkerEvent(timeStamp, iQualityVal.toInt())
                }
            }
            IPS_EVENT_STATE_CHANGE,
            IPS_EVENT_BLE_DEBUG,
            IPS_EVENT_FUSED_DEBUG -> {
                if (data != null) {
                    for (rcvr in listeners) {
                        rcvr.onLocationDebugEvent(timeStamp, dataType, data)
                    }
                }
            }
            IPS_EVENT_PARTICLES -> {
                if (data != null) {
                    for (rcvr in listeners) {
                        rcvr.onParticleEvent(timeStamp, data)
                    }
                }
            }
        }
    }

    /**
     * Native callback on core location updates
     */
    fun processCoreData(timeStamp: Long, lat: Double, lon: Double, hAccuracy: Float, heading: Float, speed: Float, altitude: Double, vAccuracy: Float, locationUpdateRate: Long) {
        // Core data is merged into currentLocation only when its provider is "IPS" or "CORE". For
        // any other provider, only the onCoreEvent below is fired.
        if (currentLocation != null &&
                (currentLocation!!.provider == "IPS" ||
                        currentLocation!!.provider == "CORE")
        ) {
            // A null result from updateCore clears currentLocation, which stops later merges here
            // and in updateLocation.
            val loc = currentLocation!!.updateCore(timeStamp, lat, lon, hAccuracy, heading, speed, altitude, vAccuracy)
            currentLocation = loc
            if (loc != null) {
                for (rcvr in listeners) {
                    rcvr.onLocationEvent(loc)
                }
            }
        }
        // This runs on every call, whatever happened above, so one native fix can produce
        // onLocationEvent followed by onCoreEvent for each listener.
        val core_loc = GZMLocation(timeStamp, lat, lon, hAccuracy, heading, speed, altitude, vAccuracy)
        for (rcvr in listeners) {
            rcvr.onCoreEvent(core_loc)
        }
    }
}
