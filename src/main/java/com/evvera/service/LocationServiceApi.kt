/*
 * Contract for an indoor location source: set site regions, start and stop it, collect location
 * updates and replay recorded captures.
 */
package com.evvera.service

import com.prinelio.ips.GZMLocation
import com.prinelio.ips.config.GZMSiteRegion
import kotlinx.coroutines.flow.SharedFlow

interface LocationServiceApi {
    fun setSiteRegions(regions: List<GZMSiteRegion>)

    fun start(): Boolean

    fun stop()

    fun isStarted(): Boolean

    fun getLocations(): SharedFlow<GZMLocation>

    fun replayPathCapture(fileName: String? = null, forceRestart: Boolean = true)
}
