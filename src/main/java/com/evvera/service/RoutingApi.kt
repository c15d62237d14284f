/*
 * Contract for starting routing and computing travel information from a user location to a
 * destination, optionally via parking.
 */
package com.evvera.service

import com.prinelio.ips.GZMLocation
import com.prinelio.map.GZMPlaceMapId
import com.prinelio.map.GZMPoiDistance

interface RoutingApi {
    fun start(): Boolean
    fun getTravelInfo(destination: GZMPlaceMapId, userLocation: GZMLocation, parkingPlaceMapId: GZMPlaceMapId? = null): GZMPoiDistance
}
