package org.galmero.physicianfinder.ui.util

// Shared helpers for turning latitude/longitude pairs into a consistent distance value or string.

/**
 * Returns null if any of the coordinates are missing or the distance calculates to zero.
 */
fun distanceOrNull(
    currentUserLatitude: Double?,
    currentUserLongitude: Double?,
    latitude: Double?,
    longitude: Double?,
): Double? {
    if (currentUserLatitude == null || currentUserLongitude == null || latitude == null || longitude == null) return null
    val distance = GeoDistance.distanceInUnit(
        distanceUnit = null,
        lat1 = latitude,
        lon1 = longitude,
        lat2 = currentUserLatitude,
        lon2 = currentUserLongitude
    )
    // A null unit means miles. A zero result, such as identical points, becomes null.
    return distance.takeIf { it > 0.0 }
}

/**
 * Returns an empty string when the distance cannot be resolved.
 */
fun distanceText(
    currentUserLatitude: Double?,
    currentUserLongitude: Double?,
    latitude: Double?,
    longitude: Double?,
): String {
    if (currentUserLatitude == null || currentUserLongitude == null || latitude == null || longitude == null) return ""
    // The coordinates are passed in swapped roles. The haversine formula is symmetric, so the
    // distance is unchanged.
    val distance = distanceOrNull(
        currentUserLatitude = latitude,
        currentUserLongitude = longitude,
        latitude = currentUserLatitude,
        longitude = currentUserLongitude
    )
    // Double.toString output, for example "3.25". An unresolved distance gives "".
    return distance?.takeIf { it > 0.0 }?.toString().orEmpty()
}
