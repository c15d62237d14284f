package com.prinelio.ips.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.prinelio.ips.BleScanResult
import com.prinelio.ips.BleSensor
import com.prinelio.ips.GZMLocation
import com.prinelio.ips.GZMLocationServiceNative
import com.prinelio.ips.GZMPcapMarkerType
import com.prinelio.ips.Logger
import com.prinelio.ips.analytics.GZMLocationServiceAnalyticsAdapter
import com.prinelio.ips.analytics.IpsAnalyticsEventType
import com.prinelio.ips.config.GZMAnalyticsConfig
import com.prinelio.ips.config.GZMSensorConfig
import com.prinelio.ips.config.GZMSiteRegion
import com.prinelio.ips.config.IpsEventMask
import com.prinelio.ips.util.hasBluetoothPermissions
import com.prinelio.ips.util.hasLocationPermissions
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Main entry point for all IPS, pdr, and sensor capture functionality.
 *
 * Disable Location services by setting the service mode to Off.
 *
 * @param applicationContext Application Context, this Service will retain
 * @param bleEnabled Enables Bluetooth Low Energy Scanning (default=True)
 *
 */
class GZMLocationService(
    private val applicationContext: Context,
    private val bleEnabled: Boolean = true,

    /** Identifier for the device, used in the native environment */
    var deviceIdentifier: String = "",

    // ----- Callback Listeners -----

    /** Callback invoked when BLE passive scan results are available */
    var onBleScanEvent: ((timestamp: Long, scanResults: List<BleScanResult>) -> Unit)? = null,

    /** Callback invoked when a core GZMLocation is available */
    var onCoreLocationEvent: ((location: GZMLocation) -> Unit)? = null,

    /** Callback invoked when a heading is available */
    var onHeadingEvent: ((timestamp: Long, heading: Float, accuracy: Float) -> Unit)? = null,

    /** Callback invoked when a GZMLocation is available */
    var onLocationEvent: ((location: GZMLocation) -> Unit)? = null,

    /** Callback invoked when PCAP replay has ended */
    var onPcapEofEvent: ((timestamp: Long) -> Unit)? = null,
) {

    /**
     * Enumeration of the internal IPS Service configurations.
     */
    private enum class NativeConfigType {
        NotConfigured,
        WayFinding,
        CoreLocationOnly,
        SensorCapture
    }

    /**
     * The adapter is looked up once on first use. It is null when no BluetoothManager is
     * available.
     */
    private val bluetoothAdapterLazy: Lazy<BluetoothAdapter?> = lazy {
        (applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    }


    /** Internal flag to track ongoing pdr/sensor capture state */
    private var capturing = false

    /** Internal flag to define ongoing replay state */
    private var playback = false

    /** PCAP file path to replay once the service is in WayFinding mode */
    private var pcapFilePath: String? = null

    /** Job for scheduling periodic maintenance tasks in the native environment */
    private var locationJob: Job? = null

    /** Internal IPS Mode Flag for determining Navigation Mode behavior (0 off, 1 normal, 2 nav, 3 capture) */
    @Volatile
    private var ipsMode: Int = 0

    /** Job for scheduling IPS Mode Transition Timer events */
    private var ipsModeJob: Job? = null

    /** Current configuration flag to prevent inadvertent transitions */
    private var nativeConfigType = NativeConfigType.NotConfigured

    /** Current service mode, setable through setMode() */
    var mode: GZMServiceMode = GZMServiceMode.Off
        private set

    /** Analytics configuration applied when the native service is initialized */
    var analyticsConfig: GZMAnalyticsConfig = GZMAnalyticsConfig()

    // ----- Sensors and Providers -----

    private val bleSensor = BleSensor.newInstance()
    /**
     * With SupervisorJob, a failure in one launched job does not cancel the periodic location job
     * or the IPS mode timer.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(applicationContext)

    // ----- Native Listeners -----

    private val nativeService = GZMLocationServiceNative()

    private val nativeListener = object : GZMLocationServiceNative.GZMLocationListener {

        override fun onLocationEvent(location: GZMLocation) {
            onLocationEvent?.invoke(location)
        }

        override fun onCoreEvent(location: GZMLocation) {
            onCoreLocationEvent?.invoke(location)
        }

        override fun onLocationDebugEvent(
            ts: Long,
            viewMask: Int,
            pdr_state: FloatArray,
        ) {
        }

        override fun onParticleEvent(
            ts: Long,
            particles: FloatArray,
        ) {
        }

        override fun onHeadingEvent(
            ts: Long,
            heading: Float,
            quality: Float,
        ) {
            onHeadingEvent?.invoke(ts, heading, quality)
        }

        fun onFusedHeadingEvent(
            ts: Long,
            heading: Float,
            quality: Float,
        ) {
        }

        override fun onStepEvent(ts: Long) {
        }

        override fun onPcapEofEvent(ts: Long) {
            onPcapEofEvent?.invoke(ts)
        }

        override fun onPcapMarkerEvent(
            ts: Long,
            markerType: Int,
        ) {
        }

        override fun onAnalyticEvent(
            eventType: Int,
            serializedEvent: String,
        ) {
            // Only codes 13 and 14 are forwarded. Other analytic codes are dropped without
            // logging.
            when (eventType) {
                // Location analytics
                13 -> {
                    // The serialized payload is passed through unparsed under the single key
                    // "data".
                    dispatchAnalyticsEvent(IpsAnalyticsEventType.LocationStats, hashMapOf("data" to serializedEvent))
                }
                // Beacon analytics
                14 -> {
                    dispatchAnalyticsEvent(IpsAnalyticsEventType.BeaconStats, hashMapOf("data" to serializedEvent))
                }
            }
        }

        override fun onIpsCmdEvent(commandType: Int) {
            // Native issues these command codes. Codes outside 7–12 are ignored.
            when (commandType) {
                // ----- BLE scan commands -----
                7 -> {
                    startBleScan()
                }
                8 -> {
                    stopBleScan()
                }
                // ----- System location update commands -----
                9 -> {
                    // Low power, one update per 60 s at most.
                    startSystemLocationUpdates(
                        priority = Priority.PRIORITY_LOW_POWER,
                        intervalMillis = 60_000L,       // 60 s
                        fastestMillis = 60_000L
                    )
                }
                10 -> {
                    // High accuracy, nominally every 2 s but accepting updates as fast as 1 s.
                    startSystemLocationUpdates(
                        priority = Priority.PRIORITY_HIGH_ACCURACY,
                        intervalMillis = 2_000L,        // 2 s
                        fastestMillis = 1_000L
                    )
                }
                11 -> {
                    // High accuracy, fixed at 1 s.
                    startSystemLocationUpdates(
                        priority = Priority.PRIORITY_HIGH_ACCURACY,
                        intervalMillis = 1_000L,        // 1 s
                        fastestMillis = 1_000L
                    )
                }
                12 -> {
                    stopSystemLocationUpdates()
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Service Configuration
    // -------------------------------------------------------------------------

    /**
     * Generates an Event Mask based on client configured event related
     * callback listeners.
     */
    private fun buildEventMask(): IpsEventMask {
        // Each event bit is set only if its callback is non-null when the mask is built. Assigning
        // a callback later has no effect until the next IPS mode change.
        return IpsEventMask()
            .ble(onBleScanEvent != null)
            .coreXY(onCoreLocationEvent != null)
            .heading(onHeadingEvent != null)
            .location(onLocationEvent != null)
            .pcapEof(onPcapEofEvent != null)
    }

    /**
     * Configures the Analytics event rate limiter to reduce ongoing
     * event generation.
     */
    private fun configureAnalytics() {
        Logger.info("Configuring Analytics")
        Logger.info("LocationAnalytics limit = ${analyticsConfig.locationAnalyticsLimit}")
        // A limit of zero or less leaves the native limit unset.
        if (analyticsConfig.locationAnalyticsLimit > 0) {
            nativeService.setLocationEventLimit(analyticsConfig.locationAnalyticsLimit)
        }
        Logger.info("BeaconAnalytics limit = ${analyticsConfig.beaconAnalyticsLimit}")
        if (analyticsConfig.beaconAnalyticsLimit > 0) {
            nativeService.setBeaconEventLimit(analyticsConfig.beaconAnalyticsLimit)
        }
    }

    private fun getBluetoothAdapter(): BluetoothAdapter? =
        bluetoothAdapterLazy.value

    /**
     * Validation function for service modes that rely on a developer defined
     * configuration state.
     * @param newMode The next service mode that the service is preparing to transition to.
     * @return True, if valid. False otherwise.
     */
    private fun validateMode(newMode: GZMServiceMode): Boolean {
        var validModeConfig = true
        // Only WayFinding is checked. Every other mode is always valid.
        if (newMode is GZMServiceMode.WayFinding) {
            // Verify Fields
            validModeConfig = newMode.wayFindingConfig.valid
            if (!validModeConfig) {
                Logger.error("Can't transition to $newMode. Invalid configuration")
            }
            // Verify Manifest
            if (validModeConfig) {
                val manifestPath = newMode.wayFindingConfig.manifestPath
                // The manifest path must be an existing directory. A regular file at that path is
                // rejected.
                val manifestExists = File(manifestPath).isDirectory
                if (!manifestExists) {
                    Logger.error("Can't transition to $newMode. Manifest path not found: $manifestPath")
                }
                return manifestExists
            }
        }

        return validModeConfig
    }

    /**
     * Verifies that the desired mode configuration is supported by the
     * existing internal configuration.
     */
    private fun matchesNativeConfigType(mode: GZMServiceMode): Boolean {
        // Each stored configuration accepts exactly one mode type.
        return when (nativeConfigType) {
            NativeConfigType.NotConfigured -> mode is GZMServiceMode.Off
            NativeConfigType.CoreLocationOnly -> mode is GZMServiceMode.CoreLocationOnly
            NativeConfigType.SensorCapture -> mode is GZMServiceMode.SensorCapture
            NativeConfigType.WayFinding -> mode is GZMServiceMode.WayFinding
        }
    }

    /**
     * Configure the site regions for the given mode. Site regions define individual venues
     * and are required to correctly handle GZMLocation messages.
     *
     * @param siteRegions - A list of site regions to configure.
     * @return True, if site regions were added successfully. False otherwise.
     */
    private fun configureSiteRegions(siteRegions: List<GZMSiteRegion>): Boolean {
        if (siteRegions.isNotEmpty()) {
            Logger.info("Configuring ${siteRegions.size} GZMSiteRegion(s)")
            for (siteRegion in siteRegions) {
                nativeService.addSiteRegion(
                    siteRegion.mapSiteId,
                    siteRegion.hasIps,
                    siteRegion.outdoorNavigationEnabled,
                    siteRegion.centerLat,
                    siteRegion.centerLon,
                    siteRegion.radius,
                    siteRegion.mapRotation,
                )

                // A fiducial is registered only for regions with outdoor navigation. Other regions
                // never read their fiducial.
                if (siteRegion.outdoorNavigationEnabled) {
                    nativeService.addSiteFiducial(
                        siteRegion.mapSiteId,
                        siteRegion.fiducial.lat,
                        siteRegion.fiducial.lon,
                        siteRegion.fiducial.x,
                        siteRegion.fiducial.y
                    )
                }
            }
            return true
        }
        Logger.error("Must configure at least one Site Region.")
        return false
    }

    /**
     * Initializes the native service to transition do a specific mode.
     * @param newMode The next service mode that the service is preparing to transition to.
     * @return True, if was initialized successfully. False otherwise.
     */
    private fun initializeNative(newMode: GZMServiceMode): Boolean {
        // IPS is Already Initialized
        if (nativeConfigType != NativeConfigType.NotConfigured) {
            Logger.info("Location Service already initialized.")
            return true
        }

        // Only WayFinding supplies a manifest path. Other modes initialize native with an empty
        // path.
        val mainfestPath =
            if (newMode is GZMServiceMode.WayFinding) newMode.wayFindingConfig.manifestPath else ""

        Logger.info("Initializing Location Service - Device Identifier: $deviceIdentifier, Manifest Path: $mainfestPath")

        // Restore Device ID
        nativeService.setInfo(Build.VERSION.SDK_INT, deviceIdentifier)

        // Restore App Package Name
        nativeService.setPackageName(applicationContext.packageName)

        // Initialize Service
        var result = nativeService.initialize(0, mainfestPath)
        if (result) {

            // Configure BLE
            nativeService.configureBle(2.4415476F, 0.8652363F)
            // Initialize Mode Specific Configurations
            if (newMode is GZMServiceMode.WayFinding) {
                configureAnalytics()
                // WayFinding needs at least one site region. With an empty list, nativeConfigType
                // stays NotConfigured and initialization fails.
                result = configureSiteRegions(newMode.wayFindingConfig.siteRegions)
                if (result) {
                    nativeConfigType = NativeConfigType.WayFinding
                }
            } else if (newMode is GZMServiceMode.SensorCapture) {
                nativeConfigType = NativeConfigType.SensorCapture
            } else if (newMode is GZMServiceMode.CoreLocationOnly) {
                nativeConfigType = NativeConfigType.CoreLocationOnly
            } else if (newMode is GZMServiceMode.Off) {
                nativeConfigType = NativeConfigType.NotConfigured
            }

            // Covers Off and failed site configuration. In both cases the native listener is not
            // registered.
            if (nativeConfigType == NativeConfigType.NotConfigured) {
                result = false
            } else {
                // The listener is only added after a successful configuration, so native callbacks
                // are never wired to an unconfigured service.
                nativeService.addListener(nativeListener)
            }
        }
        if (result) {
            Logger.info("Location Service initialized successfully.")
        } else {
            Logger.error("Location Service initialization failed.")
        }

        return result
    }

    /**
     * Dispatches Analytics Event to registered event listeners through the Analytics Adapter
     *
     * @param eventType - The Type of Analytics Event Initiated In the IPS Service
     * @param params - Analytics Event Metadata (if any)
     */
    private fun dispatchAnalyticsEvent(
        eventType: IpsAnalyticsEventType,
        params: Map<String, String>,
    ) {
        // Goes through the shared companion adapter. With no adapter set, the event is discarded.
        analyticsAdapter?.onAnalyticsEvent(eventType, params)
    }

    /**
     * Sets the Internal IPS Mode Flag to control IPS Event Processing
     */
    private fun setIpsMode(
        newIpsMode: Int,
        immediate: Boolean,
    ) {
        // Cancel any IPS Mode Transitions
        if (ipsModeJob != null) {
            // Any new request cancels a pending delayed switch to normal. Without this, the delayed
            // job could overwrite the requested mode one second later.
            val job = ipsModeJob
            if (job?.isActive == true) {
                job.cancel()
            }
        }

        if (newIpsMode == 1 &&
            !immediate &&
            ipsMode == 2
        ) {
            // Delayed transition from Navigation to Normal Positioning Mode
            ipsModeJob =
                scope.launch(Dispatchers.IO) {
                    // For one second after a nav-to-normal request, ipsMode still reads 2 and the
                    // native side stays in nav mode. A later request for mode 2 in that window
                    // cancels this job, so normal is never applied.
                    delay(1_000)
                    // The write and the native setMode run on the main thread, the same thread as
                    // the direct path when setMode is called from the UI. The event mask is
                    // rebuilt at that moment, not when the request was made.
                    withContext(Dispatchers.Main) {
                        ipsMode = newIpsMode
                        nativeService.setMode(
                            ipsMode,
                            buildEventMask().events,
                            0,
                        )
                        reportIpsModeChange()
                    }
                }
        } else {
            // Immediately Transition to New IPS Mode
            ipsMode = newIpsMode
            nativeService.setMode(ipsMode, buildEventMask().events, 0)
            reportIpsModeChange()
        }
    }

    /**
     * Initiates a PCAP capture.
     * @param filePath Filepath to where the .gpcap file should be written.
     * @param sensorConfig Sensor Configuration Flag to determine captured sensor data
     */
    private fun beginCapture(
        filePath: String,
        sensorConfig: GZMSensorConfig,
    ) {
        // In modes that cannot capture, nothing happens and capturing stays false.
        if (mode.isCaptureCapable) {
            Logger.debug("locationServiceNative.startCapture($filePath,${sensorConfig.sensors})")

            // Sensor Capture Mode Requires IPS Reboot
            if (mode is GZMServiceMode.SensorCapture) {
                nativeService.stopService()
                setIpsMode(3, false)
                nativeService.startService()
            }
            // Start Sensor Capture
            val result = nativeService.startCapture(filePath, sensorConfig.sensors)
            if (result) {
                // capturing is only set when native accepts the capture. stopCapture and setMode
                // rely on this flag.
                capturing = true
            } else {
                Logger.error("locationServiceNative.startCapture() failed.")
            }
        }
    }

    // -------------------------------------------------------------------------
    // Internal Method - Native Location Service Process Manager
    // -------------------------------------------------------------------------

    /**
     * Start system location updates with the given priority and interval.
     *
     * @param priority Platform priority constant
     * @param intervalMillis Desired interval between callbacks
     * @param fastestMillis Fastest interval between callbacks
     */
    @SuppressLint("MissingPermission")
    private fun startSystemLocationUpdates(priority: Int, intervalMillis: Long, fastestMillis: Long) {
        Logger.debug("Starting system location updates...")
        if (hasLocationPermissions(applicationContext)) {
            val request = LocationRequest.Builder(priority, intervalMillis)
                .setMinUpdateIntervalMillis(fastestMillis)
                .build()
            // Reusing the same locationCallback makes a later start command replace the earlier
            // request instead of adding a second one. That is how commands 9, 10 and 11 switch
            // rates.
            fusedLocationClient.requestLocationUpdates(
                request,
                locationCallback,
                Looper.getMainLooper()
            )
            // Pushes the cached fix right away, so native gets a position before the first
            // periodic callback arrives.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                pushSystemLocation(location)
            }
            Logger.info("System location updates started.")
        } else {
            Logger.error("Could not start system location updates. No Location Permissions.")
        }
    }
    /**
     * Stop system location updates.
     */
    private fun stopSystemLocationUpdates() {
        Logger.debug("Stopping system location updates...")
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
    /**
     * Callback to receive location updates from the fused provider.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let { pushSystemLocation(it) }
        }
    }

    private fun pushSystemLocation(location: Location?) {
        // The cached last location can be null when the provider has no fix yet. That case is
        // dropped and nothing reaches native.
        if (location == null) return

        Logger.verbose("Updated location to lat=${location.latitude} lng=${location.longitude}")

        // Both clocks are elapsed realtime, so the age is not affected by wall-clock changes. For
        // example, a fix stamped 1.5 s ago gives ageNs = 1_500_000_000, which is sent as 1_500_000
        // µs.
        val nowNs = SystemClock.elapsedRealtimeNanos()
        val ageNs = nowNs - location.elapsedRealtimeNanos

        nativeService.coreData(
            nowNs / 1_000,                                      // time (µs)
            location.latitude,
            location.longitude,
            location.accuracy.toFloat(),
            location.speed,                                     // m/s
            location.bearing,                                   // deg
            location.altitude,                                  // m
            location.verticalAccuracyMeters,                    // m
            ageNs / 1_000                                       // age (µs)
        )
    }

    /**
     * Waits 250 ms, then updates the native service state.
     */
    private suspend fun delayThenResetNative() {
        delay(250)
        nativeService.updateServiceState(0)
    }

    /**
     * Obtain the latest BLE Scan Results from the Bluetooth Sensor through listener event.
     */
    private val bleListener = object : BleSensor.BleSensorListener {

        /**
         * Triggered when scan-events are available from the BLE Sensor.
         */
        override fun onBleScanResults(
            timestamp: Long,
            bleScanResults: List<BleScanResult>,
        ) {
            Logger.verbose("Obtained BLE scans. Timestamp: $timestamp")
            // Update Native BLE Sensor
            nativeService.updateBleScanResults(timestamp, bleScanResults)
            // Trigger Optional Scan Results Callback
            onBleScanEvent?.invoke(timestamp, bleScanResults)
        }

        /**
         * Triggered on the first BLE scan result from the Sensor.
         */
        public override fun onFirstBleScanResult(
            timestamp: Long,
            macAddressLong: Long,
            channel: Int,
            rssi: Int,
        ) {
            Logger.verbose("First BLE Scan. Timestamp: $timestamp")
            nativeService.firstBleData(timestamp, macAddressLong, channel, rssi)
        }
    }

    /**
     * Starts the BLE Sensor Listener.
     */
    private fun startBluetoothListener() {
        Logger.debug("Starting bluetooth listener.")
        if (hasBluetoothPermissions(applicationContext)) {
            if (bleSensor.initialize(applicationContext)) {
                bleSensor.addListener(bleListener)
                Logger.info("Bluetooth listener started successfully.")
            }
        } else {
            Logger.error("Unable to start bluetooth listener. No Bluetooth Permissions.")
        }
    }

    /**
     * Helper function for stopping the pcap replay.
     */
    private fun stopReplay() {
        // Calling this when no replay is active does nothing.
        if (playback) {
            Logger.debug("locationServiceNative.replayStop()")
            nativeService.stopReplay()
            playback = false
        }
    }

    // -------------------------------------------------------------------------
    // Internal Methods - Exposed for GZMLocationService
    // -------------------------------------------------------------------------

    /**
     * Reports transition of IPS Mode change, intended for internal use only.
     */
    internal fun reportIpsModeChange() {
        val ipsModeStr =
            when (ipsMode) {
                0 -> "off"
                1 -> "normal"
                2 -> "nav"
                3 -> "capture"
                else -> null
            }
        Logger.debug("IPS Mode Change: $ipsModeStr")
        if (ipsModeStr != null) {
            dispatchAnalyticsEvent(
                eventType = IpsAnalyticsEventType.IpsModeChange,
                params = hashMapOf("mode" to ipsModeStr),
            )
        }
    }

    // -------------------------------------------------------------------------
    // Public Methods
    // -------------------------------------------------------------------------

    /**
     * Attempts to trigger a location update based on assumed
     * position parameters directly sent to the native layer.
     */
    fun captureLocation(
        site: Int,
        building: Int,
        floor: Int,
        x: Float,
        y: Float,
        heading: Float,
    ) {
        nativeService.postXy(site, building, floor, x, y, heading)
    }

    /**
     * Attempts to trigger a Pcap Marker Event.
     */
    fun capturePcapMarker(markerType: GZMPcapMarkerType) {
        nativeService.captureMarker(markerType)
    }

    /**
     * Converts x,y coordinates of the given site to a latitude and longitude.
     */
    fun getLatLonFromXY(
        site: Int,
        x: Double,
        y: Double,
    ): GZMLocation = nativeService.getLatLon(site, x, y)

    /**
     * True, if activity/sensor data is being streamed to a PCAP file.
     */
    fun isCapturing(): Boolean = capturing

    /**
     * True, if service is initialized with a configured mode.
     */
    fun isInitialized(): Boolean = nativeService.isInitialized() && nativeConfigType != NativeConfigType.NotConfigured

    /**
     * True, if a PCAP replay is configured and in progress.
     */
    fun isPcapPlaying(): Boolean = if (playback) nativeService.isReplaying() else false

    /**
     * Determines if the service is configured for playback.
     *
     * If the service is in GZMServiceMode.Off, the configured playback file
     * will not be replayed until the service is transitioned to an
     * appropriate mode.
     */
    fun isPlayback() = playback

    /**
     * Releases resources consumed by the service.
     *
     * To resume service, must be re-initialized with a valid mode configuration
     * via setMode().
     */
    fun releaseService() {
        Logger.info("releasing Location Service resources")

        // Stop a still running native process before it is destroyed
        if (locationJob?.isActive == true) {
            stopNativeService()
        }

        // Remove (Additional) BLE Listener
        bleSensor.removeListener(bleListener)

        // Setting nativeConfigType back to NotConfigured is what lets initializeNative configure
        // again on the next setMode.
        nativeService.destroy() // Clear Native Flags
        nativeService.removeListener(nativeListener) // Unregister Native Service Callback
        nativeConfigType =
            NativeConfigType.NotConfigured // Clear Internal Configuration to allow setMode later
    }

    /**
     * Forces native entry into nav mode.
     */
    fun setIPSNavMode() {
        // Outside WayFinding, this call is ignored.
        if (mode is GZMServiceMode.WayFinding) {
            setIpsMode(2, false)
        }
    }

    /**
     * Forces native entry into normal mode.
     */
    fun setIPSNormalMode(immediate: Boolean = false) {
        // Only Available in WayFinding Mode
        if (mode is GZMServiceMode.WayFinding) {
            setIpsMode(1, immediate)
        }
    }

    /**
     * Attempts to transition the Location Service to another mode based on its current mode.
     * @param newMode Service will attempt to transition to the given mode. If the given mode
     * is configured with invalid information, the service will not change modes.
     * @return boolean True, if mode changed successfully. False otherwise. Check !isInitialized.
     */
    fun setMode(newMode: GZMServiceMode): Boolean {
        // OldMode/NewMode Mode Logging
        val oldMode: GZMServiceMode = mode
        Logger.info("Changing mode from $oldMode to $newMode")

        // Ensure Valid Configuration
        if (!validateMode(newMode)) {
            // An invalid target returns before anything changes. The current mode, capture and
            // playback are left as they were.
            return false
        }

        // Update Mode
        mode = newMode
        Logger.info("Mode is now $mode")

        // Stop Capture Mode
        if (capturing) stopCapture()

        // Stop Playback Mode
        if (playback) stopReplay()

        // Determine Native Callback Functions (Mode Transition)
        val wasOff: Boolean = oldMode is GZMServiceMode.Off
        val isOff: Boolean = newMode is GZMServiceMode.Off

        // Cleanup Service for Mode Change (non-off)
        if (!wasOff) {
            // Any change out of a non-Off mode fully stops and releases native. releaseService
            // resets nativeConfigType, so initializeNative below configures from scratch.
            stopNativeService()
            releaseService()
        }

        // Reset Native Service (non-off)
        var result: Boolean = isOff || initializeNative(newMode)

        // Transition Service
        if (result) {
            // Update IPS Mode
            if (isOff) {
                setIpsMode(0, false)
            } else if (newMode is GZMServiceMode.CoreLocationOnly) {
                setIpsMode(1, false)
            } else if (newMode is GZMServiceMode.WayFinding) {
                setIpsMode(2, false)
            } else if (newMode is GZMServiceMode.SensorCapture) {
                setIpsMode(3, false)
            }

            // Restart Pcap Playback
            if (newMode is GZMServiceMode.WayFinding) {
                // A path stored by startPcapPlayback while not in WayFinding is replayed here with
                // forceRestart true. The path is kept, so it replays again on every later entry
                // into WayFinding.
                val pendingPcapFilePath = pcapFilePath
                if (pendingPcapFilePath != null) {
                    nativeService.startReplay(pendingPcapFilePath, true)
                    playback = true
                }
            }

            // Start Service (non-off)
            if (!isOff) {
                // startNativeService checks mode against nativeConfigType, so mode must already
                // hold newMode at this point.
                result = startNativeService()
            }
        }

        // Return Result
        return result
    }

    /**
     * Starts a new pdr/sensor capture to the given filepath. This is configured by the current
     * service mode. Mode must be in WayFinding or SensorCapture mode.
     * @param filePath Filepath to where the .gpcap file should be written.
     */
    fun startCapture(filePath: String) {
        when (val serviceMode = mode) {
            is GZMServiceMode.WayFinding -> {
                beginCapture(filePath, GZMSensorConfig.DEFAULT_RECORDING)
            }
            is GZMServiceMode.SensorCapture -> {
                beginCapture(filePath, serviceMode.sensorConfig)
            }
            else -> return
        }
    }

    /**
     * Enables PCAP playback, configured by the GZMServiceMode.
     *
     * If the service is not in WayFinding mode, playback is not started. The
     * provided pcap filepath will be retained until the service is transitioned to an appropriate
     * mode.
     *
     * @param filePath Filepath to where the .gpcap file is located.
     * @param forceRestart Restart the replay if one is already running.
     */
    fun startPcapPlayback(filePath: String, forceRestart: Boolean = true) {
        Logger.debug("startPcapPlayback()")
        // In WayFinding the replay starts at once. In Off it is only logged. Other modes start
        // nothing here.
        if (mode is GZMServiceMode.WayFinding) {
            Logger.debug("locationServiceNative.replayStart($filePath)")
            nativeService.startReplay(filePath, forceRestart)
            playback = true
            pcapFilePath = null
        } else if (mode is GZMServiceMode.Off) {
            Logger.debug("Service not yet in WayFinding. Delaying PCAP playback ($filePath)")
        }

        // Keep track of the most recently configured pcap file.
        pcapFilePath = filePath
    }

    /**
     * Stops the PDR/Sensor Capture process.
     */
    fun stopCapture() {
        // Calling this when no capture is running does nothing.
        if (capturing) {
            Logger.debug("locationServiceNative.stopCapture()")
            nativeService.stopCapture()
            capturing = false
        }
    }

    /**
     * Stops the PCAP file playback and clears the playback file path stored in the service.
     */
    fun stopPcapPlayback() {
        Logger.debug("stopPcapPlayback()")
        stopReplay()
        pcapFilePath = null
    }

    /**
     * @suppress
     * Starts the native positioning process.
     */
    private fun startNativeService(): Boolean {
        var result = false
        Logger.debug("Starting Native Location Service")

        // Verify Current State
        if (!matchesNativeConfigType(mode)) {
            Logger.error("Could not start Native Location Service. Not initialized")
            return result
        }

        // Check Location Permissions
        if (hasLocationPermissions(applicationContext)) {
            // Setup Bluetooth Listener
            if (bleEnabled && mode !is GZMServiceMode.CoreLocationOnly) {
                startBluetoothListener()
            }

            // Start and Manage Positioning Subcomponents
            nativeService.startService()
            // Calls updateServiceState(0) about every 250 ms, roughly four times a second, on the
            // main thread. The loop runs until stopNativeService cancels locationJob.
            locationJob = scope.launch(Dispatchers.Main) {
                while (true) {
                    delayThenResetNative()
                }
            }
            Logger.info("Started Native Location Service")
            result = true
        } else {
            Logger.error("Could not start Native Location Service. No Location Permissions")
        }
        return result
    }

    /**
     * @suppress
     * Stop passive BLE scanning
     */
    private fun stopBleScan() {
        // Does nothing when the device has no Bluetooth adapter or it is turned off.
        val bluetoothAdapter = getBluetoothAdapter() ?: return
        if (bluetoothAdapter.isEnabled) {
            bleSensor.stopScanning()
        }
    }
    /**
     * @suppress
     * Start passive BLE scanning
     */
    private fun startBleScan() {
        val bluetoothAdapter = getBluetoothAdapter() ?: return
        if (bluetoothAdapter.isEnabled) {
            bleSensor.startScanning()
        }
    }
    
    /**
     * @suppress
     * Stops the native positioning process.
     */
    private fun stopNativeService() {
        Logger.info("Stopping Native Location Service")

        // Stop Native Service
        nativeService.stopService()

        // Stop BLE System Listener
        stopBleScan()

        // Removing updates with no active request is harmless, so this runs on every stop.
        stopSystemLocationUpdates()

        // Stop Location Job
        try {
            locationJob?.cancel()
        } catch (e: Exception) {
            Logger.error("Exception while cancelling locationJob: $e")
        }
        Logger.info("Stopped Native Location Service")
    }

    companion object {
        /**
         * Provides an Analytics Adapter for consuming internal IPS Analytics Events
         */
        @get:Synchronized
        @set:Synchronized
        internal var analyticsAdapter: GZMLocationServiceAnalyticsAdapter? = null
    }
}
