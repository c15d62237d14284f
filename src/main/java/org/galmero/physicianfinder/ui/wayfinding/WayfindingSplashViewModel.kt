/*
 * Drives the wayfinding splash screen. On creation it starts two independent coroutines: one
 * mirrors the repository's location list into `locations`, the other clears the repository's
 * wayfinding cache. `refreshLocation` waits briefly for a device fix under the loading state and
 * hands it to the repository. Selecting a location of type GOZIO asks the route service to
 * navigate, and its callback posts a directions command to the fragment.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uievents.LocationEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingType
import org.galmero.physicianfinder.data.repository.WayfindingLocationRepository
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.LocationChecker
import org.galmero.physicianfinder.service.NavigationController
import org.galmero.physicianfinder.service.WayfindingRoute
import org.galmero.physicianfinder.ui.BaseViewModel

class WayfindingSplashViewModel : BaseViewModel() {

    private val repository: WayfindingLocationRepository by inject()
    private val routeService: NavigationController by inject()
    private val locationService: LocationChecker by inject()

    /**
     * Starts empty and is replaced wholesale on each repository emission.
     */
    val locations = MutableStateFlow(listOf<WayfindingLocationUI>())

    init {
        viewModelScope.launch {
            repository.getWayfindingLocations().collectLatest {
                locations.value = it
            }
        }
        // This runs in its own coroutine, so clearing the cache has no set order relative to the
        // collection above.
        viewModelScope.launch {
            repository.clearWayfindingCache()
        }
    }

    private suspend fun fetchLastKnownLatLng(): LatLng? {
        // Waits at most 500 for a fix; without one the repository keeps its last location.
        val location = locationService.awaitLocationUpdate(500)
        // Only latitude and longitude are kept, and a missing fix stays null.
        return location?.let { LatLng(it.latitude, it.longitude) }
    }

    private suspend fun updateCurrentLocation() {
        // The wrap covers the whole wait, so loading is shown until the fix arrives or times out.
        loadingState.wrap {
            val latLng = fetchLastKnownLatLng()
            latLng?.let { repository.updateLastKnownLocation(it) }
        }
    }

    /**
     * Suspends, so the caller's scope owns this work and can cancel it.
     */
    suspend fun refreshLocation() {
        updateCurrentLocation()
    }

    fun onEvent(event: LocationEvent) {
        when (event) {
            LocationEvent.BackPressed -> navigateToRoot()
            is LocationEvent.LocationSelected -> {
                // Selections of other wayfinding types do nothing, as do events not matched here.
                if (event.location.wayfindingType == WayfindingType.GOZIO) {
                    launchNavigation(event.location)
                }
            }
            else -> {}
        }
    }

    /**
     * `launchDefault` returns at once, so `onEvent` never waits for navigation.
     */
    private fun launchNavigation(location: WayfindingLocationUI) = launchDefault {
        loadingState.wrap(3000L) {
            // Directions are posted only from inside the navigate callback, while the loading
            // state is held (at least 3000 ms).
            routeService.navigate(WayfindingRoute.GOZIO) {
                getNavigationDirections().postLiveValue(
                    NavigationCommand.Directions(
                        WayfindingSplashFragmentDirections
                            .actionWayfindingSplashFragmentToFindMyWayFragment(location)
                    )
                )
            }
        }
    }

    companion object
}
