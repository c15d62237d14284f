/*
 * Computes great-circle distances between two latitude/longitude points with the haversine formula
 * on a 6371 km sphere. distanceInUnit returns kilometres or miles rounded to two decimals for
 * display. isWithinRadius compares an unrounded metre distance against a radius.
 */
package org.galmero.physicianfinder.ui.util

import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal object GeoDistance {

    private fun toRadians(deg: Double): Double = deg * (PI / 180.0)

    private fun haversineKm(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        val earthRadiusKm = 6371.0

        val dLat = toRadians(lat2 - lat1)
        val dLon = toRadians(lon2 - lon1)

        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(toRadians(lat1)) * cos(toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Example: points one degree of latitude apart on the same meridian give c ≈ 0.017453 rad,
        // so about 111.19 km.
        return (earthRadiusKm * c).roundToDecimals(decimals = 2)
    }

    private fun haversineMiles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val kilometers = haversineKm(lat1, lon1, lat2, lon2)
        // Conversion starts from the already rounded kilometre value and is rounded again, so
        // 111.19 km becomes about 69.09 miles.
        val miles = kilometers * 0.621371 // Convert KM to Miles
        return miles.roundToDecimals(decimals = 2)
    }

    private fun haversineMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val rEarth = 6_371_000.0
        val radian1 = Math.toRadians(lat1)
        val radian2 = Math.toRadians(lat2)

        val diffLat = Math.toRadians(lat2 - lat1)
        val diffLon = Math.toRadians(lon2 - lon1)

        val a = sin(diffLat / 2) * sin(diffLat / 2) + cos(radian1) * cos(radian2) * sin(diffLon / 2) * sin(diffLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return rEarth * c
    }


    fun distanceInUnit(
        distanceUnit: String?,
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        // Matching ignores case, so "KM" selects kilometres, while null and any other string fall
        // through to miles.
        return when (distanceUnit?.lowercase()) {
            "km" -> haversineKm(lat1, lon1, lat2, lon2)
            else -> haversineMiles(lat1, lon1, lat2, lon2)
        }
    }

    /**
     * The radius is in metres and the distance is not rounded, so a point exactly 550 m away
     * counts as within.
     */
    fun isWithinRadius(latLng1:LatLng, latLng2: LatLng, radius: Double = 550.0):Boolean{
        val distance = haversineMeters(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude)
        return distance <= radius
    }

}
