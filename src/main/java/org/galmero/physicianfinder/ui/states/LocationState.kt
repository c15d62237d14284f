/*
 * Location outcomes: two carry data, a found UserLocation or an integer error, while loading and
 * unavailable are stateless singletons.
 */
package org.galmero.physicianfinder.ui.states

import org.galmero.physicianfinder.data.model.UserLocation

sealed class LocationState {
    data class CurrentUserLocation(val userLocation: UserLocation) : LocationState()
    object LocationLoading : LocationState()
    data class LocationRequestFailure(val error: Int) : LocationState()
    object LocationUnavailable : LocationState()
}
