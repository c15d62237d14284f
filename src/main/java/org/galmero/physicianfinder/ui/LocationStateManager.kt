/*
 * Keeps a current location and an area-search location in two state flows, with plain boolean
 * flags beside them. locationFlow merges the flows, preferring the area-search location; setters
 * change flows and flags together, and getLocationDisplayState reads both and may geocode an
 * address into a LocationState.
 */
package org.galmero.physicianfinder.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.UserLocation
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.ui.util.GeocoderHelper

/**
 * Implementation of LocationStateHolder that manages location logic
 */
class LocationStateManager : LocationStateHolder {

    // Core location state
    private val _location = MutableStateFlow<UserLocation?>(null)
    /**
     * Separate from _location so one can be cleared without the other; while non-null it wins in
     * locationFlow.
     */
    private val _areaSearchLocation = MutableStateFlow<UserLocation?>(null)
    /**
     * Plain fields, not flows: changing these flags emits nothing on locationFlow.
     */
    private var _isFromLocationServices = false
    private var _isAreaSearchActive = false
    private var _isUserReset = false
    
    // Lazily created coroutine scope
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    
    /**
     * E.g. area null and location A give A; area B gives B. Eager sharing starts at construction
     * and needs the lazy scope declared above, or its delegate is unset here.
     */
    override val locationFlow: StateFlow<UserLocation?> = 
        combine(_areaSearchLocation, _location) { areaSearchLocation, location ->
            areaSearchLocation ?: location
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            null
        )

    override val location: StateFlow<UserLocation?>
        get() = _location

    override val isFromLocationServices: Boolean
        get() = _isFromLocationServices

    override val isAreaSearchActive: Boolean
        get() = _isAreaSearchActive

    override val isUserReset: Boolean
        get() = _isUserReset

    /**
     * E.g. latitude 52.5 and longitude 13.4 give "52.5, 13.4"; null unless hasCoordinates holds.
     */
    override val coordinatesText: String?
        get() = if (hasCoordinates()) 
            "${_location.value?.latitude}, ${_location.value?.longitude}"
        else 
            null
    
    // Location state checks
    override fun hasCoordinates(): Boolean = 
        _location.value?.location != null && 
        _location.value?.latitude != null && 
        _location.value?.longitude != null
    
    override fun hasAddress(): Boolean = 
        _location.value?.address?.isNotEmpty() == true
    
    // Reset functionality
    override fun reset(userReset: Boolean) {
        // Set before clearing, and both flows are cleared, so locationFlow ends at null.
        _isUserReset = userReset
        clearLocation()
        clearAreaSearchLocation()
        logEvent("reset()")
    }
    
    override fun clearLocation() {
        _isFromLocationServices = false
        _location.value = null
    }
    
    override fun clearAreaSearchLocation() {
        _areaSearchLocation.value = null
        _isAreaSearchActive = false
    }
    
    override fun setAreaSearchActive(active: Boolean) {
        _isAreaSearchActive = active
    }
    
    /**
     * Compares addresses only, so two null addresses count as a match.
     */
    override fun isAreaSearchLocation(newLocation: UserLocation?): Boolean =
        _areaSearchLocation.value?.address == newLocation?.address
    
    // Setter methods
    override fun setNewAddress(newAddress: String?) {
        // Ignores the literal "Current Location" and any address equal to either stored one, so
        // null is ignored while nothing is stored; otherwise the whole location is replaced,
        // dropping coordinates.
        if (newAddress != "Current Location" && !matchesAddress(newAddress)) {
            logEvent("setNewAddress() | $newAddress")
            _location.value = UserLocation(address = newAddress)
        }
    }
    
    override fun setNewLocation(newLocation: UserLocation, fromLocationService: Boolean) {
        // Only the flag is cleared; a stored area-search location still wins in locationFlow.
        setAreaSearchActive(false)
        _isFromLocationServices = fromLocationService
        _location.value = newLocation
        logEvent("setNewLocation() | $newLocation")
    }
    
    override fun setAreaSearchLocation(newLocation: UserLocation?) {
        // Marked active even for null, in which case locationFlow falls back to _location.
        setAreaSearchActive(true)
        logEvent("setAreaSearchLocation() | $newLocation")
        _areaSearchLocation.value = newLocation
    }
    
    // Helper methods
    private fun matchesAddress(address: String?): Boolean =
        address == _location.value?.address || 
        address == _areaSearchLocation.value?.address
    
    override fun getLocationDisplayState(context: Context): LocationState {
        return when {
            // With coordinates present the result is LocationUnavailable; without them the
            // location-services flag is cleared as a side effect.
            !hasCoordinates() -> {
                setFromLocationServices(false)
                // The area-search location is used only while the flag is active.
                val currentLocation = if (isAreaSearchActive) _areaSearchLocation.value else _location.value
                
                val address = currentLocation?.address
                if (address != null) {
                    GeocoderHelper.geocodeAddressState(context, address)
                        ?: LocationState.LocationRequestFailure(R.string.error_could_not_transform_address_to_coordinates)
                } else {
                    LocationState.LocationRequestFailure(R.string.error_could_not_transform_address_to_coordinates)
                }
            }
            else -> LocationState.LocationUnavailable
        }
    }
    
    // Setters and logging
    fun setFromLocationServices(fromLocationServices: Boolean) {
        _isFromLocationServices = fromLocationServices
    }
    
    /**
     * Public outside the interface; clears or sets the reset flag alone.
     */
    fun setUserReset(isReset: Boolean) {
        _isUserReset = isReset
    }
    
    // No-op logging hook
    fun logEvent(callingProcess: String) {
    }
}
