/*
 * Turns free-text addresses into coordinates, and coordinates back into address text, using the
 * platform Geocoder with the default locale and asking for a single match each time. The plain
 * lookups return a LatLng or Location, or null after the exception is logged through Timber. The
 * two state methods wrap the outcome in LocationState, so callers get either CurrentUserLocation
 * carrying a UserLocation or LocationRequestFailure with a string resource id. createLocation is
 * the shared step that builds a Location from a latitude/longitude pair, and distanceInMiles
 * compares two such locations.
 */
package org.galmero.physicianfinder.ui.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.UserLocation
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.util.ResourceResolver
import timber.log.Timber

object GeocoderHelper {

    /**
     * Reads only the first entry, so the list must not be empty; reverseGeocodeState calls it only
     * after checking that. The feature name, street, locality, admin area and postal code fill the
     * formattedAddress string resource in that order.
     */
    private fun formatAddress(context: Context, address: List<Address>): String {
       return context.getString(
            R.string.formattedAddress, address[0].featureName, address[0].thoroughfare, address[0].locality, address[0].adminArea, address[0].postalCode
        )
    }

    fun getLatLngForAddress(address: String, context: Context): LatLng? {
        val geocoder = Geocoder(context, Locale.getDefault())
        return try {
            // Asks for at most one match; this synchronous Geocoder call blocks the calling thread
            // until the lookup finishes.
            val result = geocoder.getFromLocationName(address, 1)
            // The inner return leaves the function directly, and a null or empty result gives null
            // instead of a LatLng.
            return result?.firstOrNull()?.run {
                LatLng(latitude, longitude)
            }

        } catch (e: IOException) {
            // I/O failures are logged with the io_error_geocode text and yield null, so callers
            // cannot tell them apart from a missing match.
            Timber.d(e, "${ResourceResolver.StringResolver(R.string.io_error_geocode).getString()} Exception: ${e.message}")
            null
        } catch (e: Exception) {
            Timber.d(e, "${ResourceResolver.StringResolver(R.string.general_error).getString()} Exception: ${e.message}")
            null
        }
    }

    /**
     * Does the same lookup as getLatLngForAddress but returns a Location built by createLocation.
     * Every exception, I/O included, goes through one catch that logs it and returns null.
     */
    fun getLocationForAddress(context: Context, address: String) =
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            geocoder.getFromLocationName(address,1)?.firstOrNull()?.run {
                createLocation(latitude, longitude)
            }
        } catch (e: Exception) {
            Timber.d(e, "Error fetching lat long for address: ${e.message}")
            null
        }

    /**
     * Returns null unless both coordinates are present; the Location gets the provider name "gps"
     * whatever the real source of the values.
     */
    fun createLocation(latitude: Double?, longitude: Double?) =
        if (latitude != null && longitude != null) {
            val loc = Location("gps")
            loc.latitude = latitude
            loc.longitude = longitude
            loc
        } else
            null


    fun geocodeAddressState(context: Context, address: String): LocationState {
        val geocoder = Geocoder(context, Locale.getDefault())
        return try {
            val result = geocoder.getFromLocationName(address, 1)
            val firstLocation = result?.firstOrNull()
            val location = firstLocation?.run {
                createLocation(latitude, longitude)
            }
            // A non-empty result gives CurrentUserLocation, which keeps the caller's original
            // address text and the first match's coordinates. A null or empty result ends in a
            // failure carrying no_results_address.
            if (result?.isNotEmpty() == true)
                LocationState.CurrentUserLocation(
                    UserLocation(
                        address,
                        location,
                        firstLocation?.latitude,
                        firstLocation?.longitude
                    )
                )
            else
                LocationState.LocationRequestFailure(if (!result.isNullOrEmpty()) R.string.general_error else R.string.no_results_address)

        } catch (e: IOException) {
            // Exceptions never escape: I/O errors map to io_error_geocode and anything else maps
            // to general_error, so the caller only has to handle the two LocationState cases.
            LocationState.LocationRequestFailure(R.string.io_error_geocode)
        } catch (e: Exception) {
            LocationState.LocationRequestFailure(R.string.general_error)
        }
    }

    fun reverseGeocodeState(context: Context, location: Location): LocationState {
        val geocoder = Geocoder(context, Locale.getDefault())
        return try {
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val firstAddress = addresses?.firstOrNull()
            // A missing first address or a missing address line becomes an empty string, so the
            // when below can test blankness without null checks.
            val addressLine = firstAddress?.getAddressLine(0) ?: ""

            when {
                addresses?.isNotEmpty() == true && addressLine.isNotBlank() -> LocationState.CurrentUserLocation(
                    UserLocation(
                        addressLine,
                        location,
                        location.latitude,
                        location.longitude
                    )
                )

                // No address line: build one from the address parts
                addresses?.isNotEmpty() == true && addressLine.isBlank() ->

                    LocationState.CurrentUserLocation(
                        UserLocation(
                            formatAddress(context, addresses),
                            location,
                            location.latitude,
                            location.longitude
                        )
                    )

                else -> LocationState.LocationRequestFailure(if (!addresses.isNullOrEmpty()) R.string.reverse_geocode_error else R.string.no_results_address)
            }

        } catch (e: IOException) {
            LocationState.LocationRequestFailure(R.string.io_error_geocode)
        } catch (e: Exception) {
            // Non-I/O exceptions here report reverse_geocode_error rather than general_error.
            LocationState.LocationRequestFailure(R.string.reverse_geocode_error)
        }
    }

    // Metres to miles
    fun distanceInMiles(current: Location?, destination: Location?): Double {
       // A null on either side gives 0.0. distanceTo returns metres as a Float, so 3218 m divides
       // to 2.0 miles.
       return destination?.let {
            current?.distanceTo(destination)?.div(1609.0)
        } ?: 0.0

    }
}
