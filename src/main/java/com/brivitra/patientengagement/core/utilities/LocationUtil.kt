/*
 * Reports whether device location is turned on by fetching the system LocationManager and passing
 * it to LocationManagerCompat, exposed as one static check.
 */
package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationUtil {

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
