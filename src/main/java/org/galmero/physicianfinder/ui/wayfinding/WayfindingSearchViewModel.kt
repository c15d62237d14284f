/*
 * Backs the wayfinding search screen. It mirrors the repository's search query and POI key into
 * state flows, keeps only the GOZIO-type locations, and merges recently visited outdoor and indoor
 * places into one list. All collectors start in init on viewModelScope and stop when the view
 * model is cleared. A navigation request first stores its item in the global
 * GeofenceManager.currentItem, which onGeofenceToggled later reads. The request then either sends
 * an in-app POI detail command through navigationDirections or hands the item to the repository
 * for external navigation.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.common.isDriving
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingType
import org.galmero.physicianfinder.compose.wayfinding.WayfindingState
import org.galmero.physicianfinder.data.manager.LocationManager
import org.galmero.physicianfinder.data.repository.SearchHistory
import org.galmero.physicianfinder.data.repository.WayfindingDetailRepository
import org.galmero.physicianfinder.data.repository.WayfindingPlacesRepository
import org.galmero.physicianfinder.data.repository.WayfindingRepository
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager

class WayfindingSearchViewModel : ViewModel(), KoinComponent {

    private val gozioService: com.evvera.service.RoutingApi by inject()

    private val wayfindingRepository: WayfindingRepository by inject()

    private val locationManager: LocationManager by inject()

    private val placesRepository: WayfindingPlacesRepository by inject()

    private val detailRepository: WayfindingDetailRepository by inject()

    private val searchHistory: SearchHistory by inject()

    /**
     * Starts empty and is overwritten by the init collector with each value the repository emits.
     */
    val searchQueryState = MutableStateFlow("")

    /**
     * Stays null until the repository's poiKey emits.
     */
    val poiKeyState = MutableStateFlow<String?>(null)

    /**
     * Nothing in this class writes this value. While it is null or anything other than GozioMap,
     * every navigation request goes to external navigation.
     */
    val screenState = MutableStateFlow<WayfindingState?>(null)

    /**
     * Exposed read-only, but init casts it back to MutableStateFlow to write the filtered list, so
     * it must stay backed by a MutableStateFlow.
     */
    val locationsState: StateFlow<List<WayfindingLocationUI>> = MutableStateFlow(emptyList())

    /**
     * A default Channel is rendezvous, so each send suspends until the screen receives it, and
     * each command reaches only one receiver.
     */
    val navigationDirections = Channel<NavigationCommand>()

    /**
     * Outdoor recents come first, then indoor ones. The list is rebuilt as a whole by
     * refreshRecentPlaces.
     */
    val recentPlaces = MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())

    private val wayfindingLocations: Flow<List<WayfindingLocationUI>> = placesRepository.wayfindingLocations

    /**
     * refreshRecentPlaces reads .value from this flow, so it must remain a StateFlow.
     */
    private val recentlyVisitedPlaces: StateFlow<List<WayfindingDetailItemUi>> =
        searchHistory.recentlyVisitedPlaces

    private val recentlyVisitedIndoorPlaces: StateFlow<List<WayfindingDetailItemUi>> =
        searchHistory.recentlyVisitedIndoorPlaces

    private val siteCatalog: Flow<com.evvera.model.domain.SiteCatalog?> = wayfindingRepository.siteCatalog

    /** Site catalog updates that carry at least one site. */
    val loadedSiteCatalog: Flow<com.evvera.model.domain.SiteCatalog?> =
        siteCatalog.filter { catalog -> catalog != null && !catalog.sites.isNullOrEmpty() }

    /** Registers the geofence of the current item once the toggle is enabled and the item has coordinates. */
    val onGeofenceToggled: (Boolean) -> Unit = { isEnabled ->
        val item = GeofenceManager.currentItem
        if (isEnabled && item != null) {
            // Registration needs both coordinates. A geofence with a latitude but a null longitude
            // is skipped without any signal.
            if (item.geofence?.latitude != null) {
                if (item.geofence?.longitude != null) {
                    GeofenceManager.registerGeofence(item)
                }
            }
        }
    }

    /**
     * Each launch is an independent coroutine, so the order of launching does not fix the order in
     * which the first values arrive.
     */
    init {
        viewModelScope.launch {
            wayfindingRepository.searchQuery.collect { query ->
                searchQueryState.value = query
            }
        }
        viewModelScope.launch {
            wayfindingRepository.poiKey.collect { key ->
                poiKeyState.value = key
            }
        }
        viewModelScope.launch {
            wayfindingLocations.collect { locations ->
                log("Collecting flow for [wayfindingLocations] | size: " + locations.size)
                // Only locations routed through the Gozio map are kept
                (locationsState as MutableStateFlow<List<WayfindingLocationUI>>).value =
                    locations.filter { it.type == WayfindingType.GOZIO }
            }
        }
        // The emitted list is only logged. refreshRecentPlaces reads the current values of both
        // flows, so an update from either side rebuilds the whole list.
        viewModelScope.launch {
            recentlyVisitedPlaces.collect { places ->
                log("Collecting flow for [recentlyVisitedPlaces] | size: " + places.size)
                refreshRecentPlaces()
            }
        }
        // For example, 2 outdoor places and 3 indoor places give 5 entries in recentPlaces, with
        // the outdoor ones first.
        viewModelScope.launch {
            recentlyVisitedIndoorPlaces.collect { places ->
                log("Collecting flow for [recentlyVisitedIndoorPlaces] | size: " + places.size)
                refreshRecentPlaces()
            }
        }
    }

    /**
     * A null query is ignored. setLastSearch completes before saveSearch because both run in the
     * same coroutine.
     */
    fun saveWayfindingSearch(query: String?) {
        viewModelScope.launch {
            if (query != null) {
                wayfindingRepository.setLastSearch(query)
                placesRepository.saveSearch(query)
            }
        }
    }

    fun handleNavigationRequestForCurrentItem(item: WayfindingDetailItemUi) {
        viewModelScope.launch {
            // This runs before either branch, so a later geofence toggle always targets the item
            // of the most recent request.
            setCurrentItem(item)
            DebugLog.log(
                "[handleNavigationRequestForCurrentItem] | travelInfo.isOffsite: " + isDriving(item.travelInfo)
            )
            // Indoor points of interest open inside the Gozio map, everything else goes to external navigation
            if (!locationManager.isExternalNavigationEnabled() &&
                screenState.value == WayfindingState.GozioMap &&
                !isDriving(item.travelInfo)
            ) {
                // Only a POIDetailUi can open in-app. Any other item type that reaches this branch
                // results in no navigation at all.
                val poi = item as? POIDetailUi
                if (poi != null) {
                    sendNavigation(
                        navigationDirections,
                        NavigationCommand.To(WayfindingFragmentDirections.actionToPoiDetail(poi))
                    )
                }
            } else {
                // Reached when external navigation is enabled, the screen is not GozioMap, or the
                // item's travel info is driving.
                startExternalNavigation(item)
            }
        }
    }

    private fun setCurrentItem(item: WayfindingDetailItemUi) {
        GeofenceManager.currentItem = item
    }

    private fun startExternalNavigation(item: WayfindingDetailItemUi) {
        wayfindingRepository.startNavigation(item)
    }

    /**
     * The send runs in its own coroutine, so the caller does not suspend while waiting for the
     * rendezvous channel to be received.
     */
    private fun sendNavigation(channel: Channel<NavigationCommand>, command: NavigationCommand) {
        viewModelScope.launch {
            channel.send(command)
        }
    }

    private fun refreshRecentPlaces() {
        recentPlaces.value = recentlyVisitedPlaces.value + recentlyVisitedIndoorPlaces.value
    }

    /**
     * Thin wrapper that routes the init collectors' size messages to DebugLog.
     */
    private fun log(message: String) {
        DebugLog.log(message)
    }
}
