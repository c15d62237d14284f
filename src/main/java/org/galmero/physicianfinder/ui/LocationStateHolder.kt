package org.galmero.physicianfinder.ui

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.data.model.UserLocation
import org.galmero.physicianfinder.ui.states.LocationState

/**
 * Interface for managing and displaying location states
 */
interface LocationStateHolder {
    /**
     * Flow of the area search location, or of the current location when none is set
     */
    val locationFlow: StateFlow<UserLocation?>
    
    /**
     * Flow of the current location
     */
    val location: StateFlow<UserLocation?>
    
    /**
     * Checks if the location data is from location services
     */
    val isFromLocationServices: Boolean
    
    /**
     * Checks if area search is currently active
     */
    val isAreaSearchActive: Boolean
    
    /**
     * Checks if user explicitly reset the location
     */
    val isUserReset: Boolean
    
    /**
     * Returns the formatted coordinates text if available
     */
    val coordinatesText: String?
    
    /**
     * Checks if there are valid coordinates stored
     */
    fun hasCoordinates(): Boolean
    
    /**
     * Checks if there is a valid address stored
     */
    fun hasAddress(): Boolean
    
    /**
     * Resets all location state
     */
    fun reset(userReset: Boolean = false)
    
    /**
     * Sets a new address for the user's location
     */
    fun setNewAddress(newAddress: String?)
    
    /**
     * Sets a new location with coordinates
     */
    fun setNewLocation(newLocation: UserLocation, fromLocationService: Boolean)
    
    /**
     * Sets an area search location
     */
    fun setAreaSearchLocation(newLocation: UserLocation?)
    
    /**
     * Clears the stored location
     */
    fun clearLocation()
    
    /**
     * Clears the area search location
     */
    fun clearAreaSearchLocation()
    
    /**
     * Sets whether area search is active
     */
    fun setAreaSearchActive(active: Boolean)
    
    /**
     * Checks if provided location matches current area search location
     */
    fun isAreaSearchLocation(newLocation: UserLocation?): Boolean
    
    /**
     * Gets the appropriate location display state based on current data values
     */
    fun getLocationDisplayState(context: Context): LocationState
}
