/*
 * Configures a routing service from the manifest directory on the first successful start and
 * answers travel-info queries through it. The routingStarted flag records whether configuration
 * succeeded. Once it has succeeded, later start calls skip configuration; after a failure, the
 * next start retries. getTravelInfo forwards each query and logs the result with a readable
 * travel-type label.
 */
package com.evvera.service

import com.prinelio.ips.GZMLocation
import com.prinelio.map.GZMPlaceMapId
import com.prinelio.map.GZMPoiDistance
import com.prinelio.map.GZMRoutingService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class RoutingManager : KoinComponent, RoutingApi {
    private val configSource: ManifestSource by inject()
    private var routingStarted = false
    private val routingService = GZMRoutingService()

    /**
     * Initialize the Gozio Routing Service
     */
    private fun initRoutingService() {
        try {
            Timber.d("Initializing Routing Service")
            routingService.configure(4, configSource.getManifestDirPath())
            // This line runs only if configure did not throw, so a failure leaves the flag false
            // and the next start retries.
            routingStarted = true
        } catch (e: Exception) {
            Timber.e("GozioRoutingService failed to start, exception: ${e.message}")
        }
    }

    /**
     * Gets travel directions information to a point of interest from
     * a starting location.
     *
     * @param destination destination place map ID
     * @param userLocation location GZMLocation object representing locations
     * @return GZMPoiDistance object with travel directions information
     */
    override fun getTravelInfo(destination: GZMPlaceMapId, userLocation: GZMLocation, parkingPlaceMapId: GZMPlaceMapId?): GZMPoiDistance {
        // The service takes the user location first and the destination second, the reverse of
        // this method's parameter order.
        val travelInfo = this.routingService.getTravelInfo(userLocation, destination, parkingPlaceMapId)
        // Maps the type constant to a label used only in the log; an unknown type, say 3, is
        // logged as "NA (type: 3)".
        val travelInfoType = when (travelInfo.type){
            GZMPoiDistance.TRAVELTYPE_WALK -> {"TRAVELTYPE_WALK"}
            GZMPoiDistance.TRAVELTYPE_DRIVE -> {"TRAVELTYPE_DRIVE"}
            else -> {"NA (type: ${travelInfo.type})"}
        }

        Timber.d("GozioRoutingService | routingService.getTravelInfo #2: $travelInfo " +
                "| walkable: ${travelInfo.isFullyWalkable()} " +
                "| requiresDriving: ${travelInfo.requiresDriving()} " +
                "| distance (in ft): ${travelInfo.distance} " +
                "| travel time (seconds): ${travelInfo.duration} " +
                "| travel type: $travelInfoType")
        return travelInfo
    }

    override fun start(): Boolean {
        Timber.d("Starting Routing Service")
        try {
            if (routingStarted.not()) {
                initRoutingService()
            }
            // This is false when configuration failed, because initRoutingService catches its own
            // exceptions.
            return routingStarted
        } catch (e: Exception) {
            Timber.e("GozioRoutingService failed to start, exception: ${e.message}")
        }
        return true
    }
}
