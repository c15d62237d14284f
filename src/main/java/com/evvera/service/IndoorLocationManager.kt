/*
 * Wraps a location service that reports indoor positions, exposing them as a shared flow and
 * keeping the current site regions in a state flow. Callers set regions with setSiteRegions, then
 * start reads those regions into a way-finding mode. stop halts any capture playback before
 * switching the service off and releasing it. Each location callback reaches subscribers through
 * an emit launched on the injected scope.
 */
package com.evvera.service

import android.content.Context
import com.prinelio.ips.GZMLocation
import com.prinelio.ips.config.GZMSiteRegion
import com.prinelio.ips.config.GZMWayFindingConfig
import com.prinelio.ips.service.GZMLocationService
import com.prinelio.ips.service.GZMServiceMode
import com.evvera.util.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class IndoorLocationManager : KoinComponent, LocationServiceApi {
    private val scope: CoroutineScope by inject()
    /**
     * This is read while locationService below is being built, so the lazy value is resolved
     * during construction.
     */
    private val appContext: Context by lazy { AppContextHolder.getAppContext() }
    private val configSource: ManifestSource by inject()
    /**
     * With no replay, a location emitted while nobody is collecting is lost rather than stored.
     */
    private val locationFlow = MutableSharedFlow<GZMLocation>()
    private val siteRegionsFlow = MutableStateFlow<List<GZMSiteRegion>>(listOf())

    val siteRegions: StateFlow<List<GZMSiteRegion>>
        get() = siteRegionsFlow

    private val locationService = GZMLocationService(
        applicationContext = appContext,
        onLocationEvent = { location: GZMLocation ->
            Timber.d("On Location Event called, location = $location ")
            scope.launch {
                locationFlow.emit(location)
            }
        }
    )

    override fun setSiteRegions(regions: List<GZMSiteRegion>) {
        siteRegionsFlow.value = regions
    }

    /**
     * Start the Location Service in way-finding mode for the current site regions.
     * @return the result of setting the way-finding mode
     */
    override fun start(): Boolean {
        Timber.d("Starting Location Service | siteRegions found: ${siteRegions.value.size} | sites ids: ${siteRegions.value.map { it.mapSiteId }}")
        val mode = GZMServiceMode.WayFinding(
            wayFindingConfig = GZMWayFindingConfig(configSource.getManifestDirPath(), siteRegions.value)
        )
        return locationService.setMode(mode)
    }

    /**
     * Stop the Location Service.
     */
    override fun stop() {
        if (locationService.isPcapPlaying()) {
            locationService.stopPcapPlayback()
        }
        Timber.d("Stopping Location Service")
        // The mode is set to Off before the service is released, and isStarted checks this mode.
        locationService.setMode(GZMServiceMode.Off)
        locationService.releaseService()
    }

    override fun isStarted(): Boolean = locationService.mode != GZMServiceMode.Off

    /**
     * @return flow of location updates reported by the Location Service.
     */
    override fun getLocations(): SharedFlow<GZMLocation> = locationFlow

    /** Resolves the capture file through the config source and starts its playback. */
    override fun replayPathCapture(fileName: String?, forceRestart: Boolean) {
        // A null name, or a path the config source cannot resolve, makes this call do nothing and
        // log nothing.
        fileName?.let { name ->
            val pcapNameResolved = configSource.resolvePcapPath(name)
            pcapNameResolved?.let { name ->
                locationService.startPcapPlayback(name, forceRestart = forceRestart)
            }
        }
    }
}
