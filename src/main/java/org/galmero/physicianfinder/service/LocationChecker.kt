package org.galmero.physicianfinder.service

import android.location.Location

/**
 * Interface defining what it means to be a location checker.
 */
interface LocationChecker {

    /**
     * Checks if the user is within an acceptable radius of a provided latitude and longitude.
     */
    suspend fun isWithinRadius(targetLat: Double, targetLon: Double, radiusInMeters: Float): Boolean

    /**
     * Requests a single update of the user's current location.
     * @param onSuccess An expression to run after the location has been successfully obtained
     * @param onFailure An expression to run if issues arose fetching the location
     * */
    fun requestCurrentLocation(onSuccess: (Location) -> Unit, onFailure: () -> Unit)

    /**
     * Indicates if location services are unavailable
     */
    fun isUnavailable(): Boolean

    /**
     * Awaits until an updated location is obtained, and then returns that location.
     */
    suspend fun awaitLocationUpdate(realtimeInterval: Long): Location?

}
