package org.galmero.physicianfinder.ui.wayfinding

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.prinelio.ips.GZMLocation
import com.prinelio.ips.config.GZMSiteRegion
import com.prinelio.map.GZMFloorMapId
import com.prinelio.map.GZMPlaceMapId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uievents.WayfindingGozioUiEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingParkingUiEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingSearchUiEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingSheetsUiEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingUiEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelType
import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MarkerSelectionState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SelectionSource
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSearchSheetState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingState
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState
import org.galmero.physicianfinder.compose.wayfinding.state.SheetState
import org.galmero.physicianfinder.data.manager.WayfindingManager
import org.galmero.physicianfinder.data.repository.ConfigRepository
import org.galmero.physicianfinder.data.repository.LocationsRepository
import org.galmero.physicianfinder.data.repository.ParkingLotRepository
import org.galmero.physicianfinder.data.repository.ParkingPoiRepository
import org.galmero.physicianfinder.data.repository.SearchHistory
import org.galmero.physicianfinder.data.repository.WayfindingDetailRepository
import org.galmero.physicianfinder.navigation.DeepLinkParser
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.service.LocationChecker
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.domainmodels.mapper.toPoiDetailUi
import org.galmero.physicianfinder.ui.domainmodels.mapper.withTravelInfo
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.TextUtils2
import timber.log.Timber

class WayfindingViewModel : BaseViewModel() {

    companion object {
        /**
         * This is the floor id used wherever a map floor id is missing.
         */
        private const val DEFAULT_FLOOR_ID_VALUE: Int = 101
    }

    /**
     * Private dependencies
     */
    private val locationsRepository: LocationsRepository by inject()
    private val locationRepository: WayfindingManager by inject()
    private val searchHistoryRepository: SearchHistory by inject()
    private val recentPoiRepository: WayfindingDetailRepository by inject()
    private val savedLocationRepository: ParkingPoiRepository by inject()
    private val parkingRepository: ParkingLotRepository by inject()
    private val configRepository: ConfigRepository by inject()
    private val locationChecker: LocationChecker by inject()
    private val locationManager: com.evvera.service.LocationServiceApi by inject()
    private val routingRepository: com.evvera.service.RoutingApi by inject()

    private var selectedMarkerKey: String? = null

    private var hasPendingLocationReset = false

    /**
     * UI States
     */
    val mapDataState = MutableStateFlow<MapDataState?>(null)

    val wayfindingLocations = MutableStateFlow<List<WayfindingLocationUI>>(emptyList())

    val floors = MutableStateFlow<List<WayfindingFloorUI>>(emptyList())

    val loadingState = MutableStateFlow(true)

    val durationAsSeconds = MutableStateFlow(false)

    private val siteRegionState = MutableStateFlow<GZMSiteRegion?>(null)

    private val poiDetails = MutableStateFlow<List<POIDetailUi>>(emptyList())

    val currentParkingSpot = MutableStateFlow<WayfindingDetailItemUi?>(null)

    val detailItems = MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())

    val sheetState = MutableStateFlow<SheetState>(SheetState.Hidden)

    val dialogState = MutableStateFlow<DialogState>(DialogState.None)

    val selectedLocationState: StateFlow<WayfindingLocationUI?> = toStateFlow(
        combine(mapDataState, wayfindingLocations) { mapData, locations ->
            locations.firstOrNull { it.mapSiteId == mapData?.mapSiteId }
        },
        null,
    )

    val selectedBuilding = MutableStateFlow<WayfindingBuildingUi?>(null)

    val selectedFloor = MutableStateFlow<WayfindingFloorUI?>(null)

    val selectedDetailState = MutableStateFlow<WayfindingDetailItemUi?>(null)

    val routeDetailState = MutableStateFlow<WayfindingDetailItemUi?>(null)

    private val navigationItemState = MutableStateFlow<WayfindingDetailItemUi?>(null)

    private val locationRefreshCallback: (Boolean) -> Unit = { }

    private var locationUpdatesEnabled = true

    val panelVisible = MutableStateFlow(false)

    val screenState = MutableStateFlow(WayfindingState.Loading)

    val searchSheetState = MutableStateFlow(WayfindingSearchSheetState.Initial)

    val mapState = MutableStateFlow(com.evvera.ui.state.GozioMapViewState())

    val currentLocationFlow = MutableStateFlow<GZMLocation?>(null)

    val userLatLng = MutableStateFlow<LatLng?>(null)

    val quickLinks = MutableStateFlow<List<WayfindingQuickLinkItem>>(emptyList())

    val recentOffsiteItems = MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())

    val recentOnsiteItems = MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())

    val recentSearchTerms = MutableStateFlow<List<String>>(emptyList())

    val filterSortOptions = MutableStateFlow<List<FilterSortOptionUI>>(emptyList())

    val searchQuery = MutableStateFlow<String?>(null)

    val currentSiteDefaultPoi = MutableStateFlow<String?>(null)

    val selectedLocationMarker = MutableStateFlow<MarkerUI?>(null)

    private val markerSelectionFlow = MutableStateFlow(MarkerSelectionState())

    private val busyStateForSelectedLocation = MutableStateFlow(true)

    // Saved locations that can be resolved to a site name; others are left out.
    val savedLocations: StateFlow<List<WayfindingDetailItemUi>> = toStateFlow(
        combine(
            selectedLocationState,
            locationRepository.siteKeysById,
            savedLocationRepository.savedLocations,
        ) { _, siteKeys, saved ->
            saved.mapNotNull { item ->
                when (item) {
                    is POIDetailUi -> {
                        item.mapLocation?.mapSiteId?.let { siteKeys[it] }
                            ?.let { siteKey -> locationsRepository.siteNames[siteKey] }
                            ?.let { siteName -> item.copy(siteName = siteName) }
                    }

                    is SiteDetailUi -> {
                        item.mapLocation?.mapSiteId?.let { siteKeys[it] }
                            ?.let { siteKey -> locationsRepository.siteNames[siteKey] }
                            ?.let { siteName -> item.copy(siteName = siteName) }
                    }
                }
            }
        },
        emptyList(),
    )

    val recentItemsFlow: StateFlow<List<PillUi>> = toStateFlow(
        combine(screenState, selectedLocationState, selectedDetailState, savedLocations) { _, _, _, _ ->
            emptyList<PillUi>()
        },
        emptyList(),
    )

    val searchResults: StateFlow<List<WayfindingDetailItemUi>> = toStateFlow(
        combine(locationRepository.searchResults, filterSortOptions) { results, options ->
            logMessage("Calling combine flow for [searchResults]")
            val sortName = options.firstOrNull { it.isSelected }?.name ?: ""
            var items: List<WayfindingDetailItemUi> = results
            if (!locationChecker.isLocationUnavailable()) {
                items = items.map { enrichWithDistance(it) }
            }
            when (sortName) {
                "A - Z" -> items = items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
                "Time" -> items = items.sortedBy { it.travelInfo?.duration }
            }
            items
        },
        emptyList(),
    )

    init {
        viewModelScope.launch {
            logMessage("Calling startRoutingService()...")
            routingRepository.start()
        }

        viewModelScope.launch {
            locationRepository.initialize()
        }

        viewModelScope.launch {
            // In demo mode the config is not read and durations stay false.
            if (!appSettings.isDemoMode()) {
                durationAsSeconds.value = configRepository.getBoolean("fmwDurationAsSeconds")
            }
        }

        viewModelScope.launch {
            filterSortOptions.value = locationsRepository.getFilterSortOptions()
        }

        viewModelScope.launch {
            withLoading(isLoading) { fetchLocations() }
        }

        viewModelScope.launch { parkingRepository.parkingSpot.collectLatest { currentParkingSpot.value = it } }
        viewModelScope.launch { locationRepository.mapData.collectLatest { mapDataState.value = it } }
        viewModelScope.launch { locationRepository.floors.collectLatest { floors.value = it } }
        viewModelScope.launch { locationRepository.selectedBuilding.collectLatest { selectedBuilding.value = it } }
        viewModelScope.launch { locationRepository.selectedFloor.collectLatest { selectedFloor.value = it } }
        viewModelScope.launch { locationRepository.detailItems.collectLatest { detailItems.value = it } }
        viewModelScope.launch { locationRepository.poiDetails.collectLatest { poiDetails.value = it } }
        viewModelScope.launch { locationRepository.routeDetail.collectLatest { routeDetailState.value = it } }
        // Every change of the selected detail, including a change to null, re-selects a POI on the
        // map. When the detail is null, the fallbacks of the selected location, building, floor
        // and map data are used instead.
        viewModelScope.launch { selectedDetailState.collectLatest { updateMapSelectedPoi() } }
        viewModelScope.launch { locationRepository.searchQuery.collectLatest { searchQuery.value = it } }
        // StateFlow hands over its current value first. The initial null region therefore loads
        // the off-site quick links and recents straight away. A non-null region switches to the
        // on-site set.
        viewModelScope.launch {
            siteRegionState.collectLatest { region ->
                if (region != null) fetchOnSiteLocationData() else fetchOffSiteLocationData()
            }
        }
        viewModelScope.launch { locationRepository.defaultPoiKey.collectLatest { currentSiteDefaultPoi.value = it } }
        viewModelScope.launch { locationRepository.siteRegion.collectLatest { siteRegionState.value = it } }
        viewModelScope.launch { locationsRepository.locations.collectLatest { wayfindingLocations.value = it } }
        viewModelScope.launch { recentPoiRepository.recentOffsiteItems.collectLatest { getRecentlyViewed() } }
        viewModelScope.launch { recentPoiRepository.recentOnsiteItems.collectLatest { getRecentlyViewed() } }
        viewModelScope.launch { locationManager.getLocations().collectLatest { currentLocationFlow.value = it } }
        viewModelScope.launch {
            // Only a non-null marker resets the search sheet. Clearing the marker leaves the sheet
            // as it is.
            selectedLocationMarker.collectLatest { marker ->
                if (marker != null) updateSearchSheetState(WayfindingSearchSheetState.Initial)
            }
        }
        viewModelScope.launch { selectedLocationState.collectLatest { refreshStateBasedOnSelectedLocation(it) } }
        viewModelScope.launch { screenState.collectLatest { getRecentlyViewed() } }
        viewModelScope.launch {
            // StateFlow drops values equal to the current one. Navigating twice in a row to an
            // equal item therefore runs this block only once. Items with a map location are
            // handled on site: they are stored as recently visited and selected on the map. Items
            // without one go to external navigation.
            navigationItemState.collectLatest { item ->
                if (item != null) {
                    if (item.mapLocation != null) {
                        saveNavigationItemInRecentlyVisited(item)
                        selectPoiOnMap(item)
                    } else {
                        handleOffsiteNavigationRequest(item)
                    }
                }
            }
        }
        viewModelScope.launch { searchHistoryRepository.searchTerms.collectLatest { recentSearchTerms.value = it } }
    }

    val isWalkingDistance: StateFlow<Boolean> = toStateFlow(
        combine(currentLocationFlow, mapDataState) { _, mapData ->
            val pointOfInterest = mapData?.pointOfInterest
            if (pointOfInterest != null) {
                val travelType = enrichWithDistance(pointOfInterest.toPoiDetailUi()).travelInfo?.travelType
                    ?: TravelType.Driving
                travelType == TravelType.Walking
            } else {
                false
            }
        },
        false,
    )

    private fun fetchOnSiteLocationData() {
        logMessage("Calling fetchOnSiteLocationData()...")
        fetchAvailableOnSiteQuickLinks()
        getRecentlyViewed()
    }

    /**
     * The link is built from the item id alone.
     */
    private fun generateDeepLinkForSharing(item: WayfindingDetailItemUi): String {
        logMessage("Calling generateDeepLinkForSharing()...")
        return DeepLinkParser.buildLocationDeepLink(item.id)
    }

    private fun logMessage(message: String) {
        Timber.tag("WAYFINDING_PROCESS")
            .a(message)
    }

    private fun selectBuilding(building: WayfindingBuildingUi): Job =
        viewModelScope.launch {
            locationRepository.selectBuilding(building)
        }

    private fun selectFloor(floor: WayfindingFloorUI): Job =
        viewModelScope.launch {
            locationRepository.selectFloor(floor)
        }

    private fun setSelectedDetailId(detailId: Int?): Job =
        viewModelScope.launch {
            locationRepository.selectDetail(detailId)
        }

    private fun selectLocation(
        locationUi: WayfindingLocationUI?,
        shouldFetchOnsiteLocationData: Boolean,
    ): Job =
        viewModelScope.launch {
            locationRepository.selectLocation(locationUi, shouldFetchOnsiteLocationData)
        }

    /**
     * Only the first, unchanged or new label selection gets past the key checks below. The very
     * first label event after creation only records its key and returns, so it selects nothing. A
     * repeat of the last key is dropped. Any other key is recorded and handled. With keys A, A, B:
     * the first A is recorded, the second A is dropped, and B is processed.
     */
    private fun processGozioMapMarkerEvent(poiMapId: GZMPlaceMapId) {
        // This runs before the suppression checks, so it also runs for events that are later
        // dropped. It passes true only when the label's key equals the key of the current map
        // data's point of interest. A missing point of interest is compared as an empty key.
        if (poiMapId.mapSiteId > 0) {
            val selectedPoiKey = mapDataState.value?.pointOfInterest?.mapLocation?.mapKey
            mapState.value.centerMapOnUser((selectedPoiKey ?: "") == poiMapId.mapKey)
        }

        val previousMarkerKey = selectedMarkerKey
        if (previousMarkerKey == null) {
            Timber.d("[processGozioMapMarkerEvent] | Suppressing if no previous marker selected")
            selectedMarkerKey = poiMapId.mapKey
            return
        }
        if (poiMapId.mapKey == previousMarkerKey) {
            Timber.d("[processGozioMapMarkerEvent] | Suppressing if selected marker is the same as the previous")
            return
        }
        Timber.d("[processGozioMapMarkerEvent] | processing updated marker selection")
        selectedMarkerKey = poiMapId.mapKey

        // The label is matched against the loaded POI details by map key. When nothing matches,
        // the selection state is left as it was, but the selected detail is still cleared because
        // the id passed on is null.
        val marker = poiDetails.value.firstOrNull { poiMapId.mapKey == it.mapLocation?.mapKey }
        if (marker != null) {
            markerSelectionFlow.value = MarkerSelectionState(marker, SelectionSource.MAP)
        }
        setSelectedDetailId(marker?.id)
    }

    private fun onMapInitialized(wasSuccessful: Boolean) {
        // Nothing happens when the map did not initialize. Any id missing from the map data is
        // replaced by 1, DEFAULT_FLOOR_ID_VALUE or the fixed default key.
        if (wasSuccessful) {
            mapState.value.initializeMapView(
                0,
                4,
                mapDataState.value?.mapSiteId ?: 1,
                mapDataState.value?.mapBuildingId ?: 1,
                mapDataState.value?.mapFloorId ?: DEFAULT_FLOOR_ID_VALUE,
                mapDataState.value?.poiKey ?: "cobb_1_default_poi",
                false,
            )
        }
    }

    private fun onMapLoaded(
        mapId: GZMFloorMapId,
        primaryMap: Boolean,
    ) {
        mapState.value.updateCurrentFloor(mapId.mapBuildingId, mapId.mapFloorId)
        // The building and floor are passed to h() for every loaded map, but a POI is selected
        // only for the primary map. The selected detail wins, field by field, over the selected
        // location, building and floor. Constants are used after those.
        if (primaryMap) {
            val defaultSiteId = selectedLocationState.value?.mapSiteId ?: 1
            val defaultBuildingId = selectedBuilding.value?.buildingId ?: 1
            val defaultFloorId = selectedFloor.value?.floorId ?: DEFAULT_FLOOR_ID_VALUE
            val defaultPoiKey = mapDataState.value?.poiKey ?: "cobb_1_default_poi"
            viewModelScope.launch {
                mapState.value.mapView?.selectPoi(
                    GZMPlaceMapId(
                        selectedDetailState.value?.mapLocation?.mapSiteId ?: defaultSiteId,
                        selectedDetailState.value?.mapLocation?.mapBuildingId ?: defaultBuildingId,
                        selectedDetailState.value?.mapLocation?.mapFloorId ?: defaultFloorId,
                        selectedDetailState.value?.mapLocation?.mapKey ?: defaultPoiKey,
                    ),
                    true,
                )
            }
        }
    }

    private fun refreshMapStateBasedOnSelectedLocation(locationUi: WayfindingLocationUI? = selectedLocationState.value) {
        logMessage("Calling refreshMapStateBasedOnSelectedLocation() | locationUi:$locationUi")
        updateScreenState(
            if ((locationUi?.gozioSiteId ?: -1) > -1) {
                WayfindingState.GozioMap
            } else {
                WayfindingState.Loading
            },
        )
    }

    private fun fetchLocationsNear(latLng: LatLng?): Job =
        safeLaunch {
            locationsRepository.fetchLocations(latLng)
        }

    private suspend fun requestCurrentLocation(): LatLng? {
        logMessage("Calling requestCurrentLocation()...")
        val location: Location? = locationChecker.getCurrentLocation(500L)
        // On failure the previous userLatLng is kept, not cleared.
        return if (location != null) {
            logMessage("requestCurrentLocation() finished | location: $location")
            val latLng = LatLng(location.latitude, location.longitude)
            userLatLng.value = latLng
            latLng
        } else {
            null
        }
    }

    private fun resetPreviousLocationValues() {
        logMessage("Calling resetPreviousLocationValues()...")
        setSelectedDetailId(null)
    }

    /**
     * The same call used on pause runs before c(), so a resume always stops before it starts
     * again.
     */
    private fun restartLocationService() {
        DebugLog.log("Calling restartLocationService()")
        locationManager.stop()
        locationManager.start()
    }

    private fun routeUserToExternalNavigation(detailPoi: WayfindingDetailItemUi): Job =
        viewModelScope.launch {
            logMessage("Calling routeUserToExternalNavigation() | detailPoi: $detailPoi")

            val destinationAddress = detailPoi.address

            if (destinationAddress != null) {
                // The street part is the text before the first comma, trimmed. "12 Main St, Town"
                // gives "12 Main St". Without an address, or when no URL can be built, nothing is
                // emitted.
                val streetAddress = detailPoi.address?.substringBefore(",")?.trim()
                TextUtils2.buildNavigationUrl(destinationAddress, streetAddress)?.let { targetDestination ->
                    navigationEvents.emit(NavigationTarget.ExternalNavigation(targetDestination, true))
                }
            }
        }

    private fun saveNavigationItemInRecentlyVisited(selected: WayfindingDetailItemUi) {
        logMessage("Calling saveNavigationItemInRecentlyVisited() selected:$selected")
        // An item is stored only when all four map fields are present. Any missing field skips it
        // silently.
        val mapLocation = selected.mapLocation ?: return
        val mapSiteId = mapLocation.mapSiteId ?: return
        val mapBuildingId = mapLocation.mapBuildingId ?: return
        val mapFloorId = mapLocation.mapFloorId ?: return
        val mapKey = mapLocation.mapKey ?: return
        savePlaceInRecentlyVisited(GZMPlaceMapId(mapSiteId, mapBuildingId, mapFloorId, mapKey))
    }

    private fun getRecentlyViewed() {
        logMessage("Calling getRecentlyViewed()...")
        getRecentlyVisitedLocationsForOffsite()
        getRecentlyVisitedPlacesForOnsite()
    }

    private fun saveSavedLocation(place: WayfindingDetailItemUi): Job =
        safeLaunch {
            savedLocationRepository.save(place)
        }

    private fun getRecentlyVisitedLocationsForOffsite() {
        logMessage("Calling getRecentlyVisitedLocationsForOffsite()...")
        // Off-site recents are shown only on the search map. Every other state shows an empty
        // list.
        recentOffsiteItems.value = if (screenState.value == WayfindingState.SearchMap) {
            recentPoiRepository.recentOffsiteItems.value
        } else {
            emptyList()
        }
    }

    private fun savePlaceInRecentlyVisited(place: GZMPlaceMapId): Job =
        viewModelScope.launch {
            logMessage("Calling savePlaceInRecentlyVisited() | place:$place | mapKey:${place.mapKey}")
            // Nothing is added when the place does not resolve to a POI.
            locationRepository.findPoi(place)?.let {
                recentPoiRepository.add(it)
            }
        }

    private fun getRecentlyVisitedPlacesForOnsite() {
        logMessage("Calling getRecentlyVisitedPlacesForOnsite()...")
        // On-site recents are shown only when the selected location has a site id of zero or more.
        val siteId = selectedLocationState.value?.gozioSiteId ?: -1
        recentOnsiteItems.value = if (siteId > -1) recentPoiRepository.recentOnsiteItems.value else emptyList()
    }

    private fun saveSavedLocations(detailItems: List<WayfindingDetailItemUi>): Job =
        safeLaunch {
            savedLocationRepository.saveAll(detailItems)
        }

    /**
     * The fallbacks are read when this is called, but the selected detail is read later inside the
     * coroutine. Each of the four ids falls back on its own. A detail with a site id but no key
     * therefore gets the key from the map data.
     */
    private fun updateMapSelectedPoi() {
        val defaultSiteId = selectedLocationState.value?.mapSiteId ?: 1
        val defaultBuildingId = selectedBuilding.value?.buildingId ?: 1
        val defaultFloorId = selectedFloor.value?.floorId ?: DEFAULT_FLOOR_ID_VALUE
        val defaultPoiKey = mapDataState.value?.poiKey ?: "cobb_1_default_poi"
        viewModelScope.launch {
            // When e() returns null, nothing is selected and no error is raised.
            mapState.value.mapView?.selectPoi(
                GZMPlaceMapId(
                    selectedDetailState.value?.mapLocation?.mapSiteId ?: defaultSiteId,
                    selectedDetailState.value?.mapLocation?.mapBuildingId ?: defaultBuildingId,
                    selectedDetailState.value?.mapLocation?.mapFloorId ?: defaultFloorId,
                    selectedDetailState.value?.mapLocation?.mapKey ?: defaultPoiKey,
                ),
                true,
            )
        }
    }

    private fun selectPoiOnMap(item: WayfindingDetailItemUi) {
        val defaultSiteId = selectedLocationState.value?.mapSiteId ?: 1
        val defaultBuildingId = selectedBuilding.value?.buildingId ?: 1
        val defaultFloorId = selectedFloor.value?.floorId ?: DEFAULT_FLOOR_ID_VALUE
        val defaultPoiKey = mapDataState.value?.poiKey ?: "cobb_1_default_poi"
        viewModelScope.launch {
            mapState.value.mapView?.selectPoi(
                GZMPlaceMapId(
                    item.mapLocation?.mapSiteId ?: defaultSiteId,
                    item.mapLocation?.mapBuildingId ?: defaultBuildingId,
                    item.mapLocation?.mapFloorId ?: defaultFloorId,
                    item.mapLocation?.mapKey ?: defaultPoiKey,
                ),
                true,
            )
        }
    }

    private fun updateFilterSortOption(filterSortOption: FilterSortOptionUI) {
        logMessage("Calling updateFilterSortOption() | filterSortOption: $filterSortOption")
        // Exactly the options whose name matches are marked selected. An unknown name leaves none
        // selected, and that makes the search results keep repository order.
        filterSortOptions.value = filterSortOptions.value.map { option ->
            option.copy(isSelected = option.name == filterSortOption.name)
        }
    }

    private fun updateScreenState(newState: WayfindingState) {
        logMessage("Calling updateScreenState() | newState: $newState")
        screenState.value = newState
    }

    private fun updateSearchSheetState(state: WayfindingSearchSheetState) {
        logMessage("Calling updateSearchSheetState() | state: $state")
        searchSheetState.value = state
    }

    private fun updateSelectedLocation(
        locationUi: WayfindingLocationUI?,
        shouldFetchOnsiteLocationData: Boolean = true,
        shouldResetPreviousLocationValues: Boolean = true,
    ): Job =
        safeLaunch {
            logMessage(
                "Calling updateSelectedLocation() | locationUi: $locationUi " +
                    "| resetValues: $shouldResetPreviousLocationValues",
            )
            // The reset runs only when asked for. It clears the search and the selected detail
            // before the new location is selected. Each of these steps launches its own job.
            if (shouldResetPreviousLocationValues) {
                hasPendingLocationReset = true
                loadingState.value = true
                locationRepository.clearSearch()
                resetPreviousLocationValues()
            }
            selectLocation(locationUi, shouldFetchOnsiteLocationData)
        }

    private fun updateSelectedLocationMarker(marker: MarkerUI) {
        logMessage("Calling updateSelectedLocationMarker() | marker: $marker")
        selectedLocationMarker.value = marker
    }

    private fun enrichWithDistance(
        item: WayfindingDetailItemUi,
    ): WayfindingDetailItemUi {
        // Without a current location the item comes back unchanged, so it has no travel info.
        // Missing map fields fall back to the same constants used for map selection. When
        // withTravelInfo yields null, the original item is kept.
        val userLocation = currentLocationFlow.value ?: return item

        val distanceInfo = routingRepository.getTravelInfo(
            GZMPlaceMapId(
                item.mapLocation?.mapSiteId ?: 1,
                item.mapLocation?.mapBuildingId ?: 1,
                item.mapLocation?.mapFloorId ?: DEFAULT_FLOOR_ID_VALUE,
                item.mapLocation?.mapKey ?: "cobb_1_default_poi",
            ),
            userLocation,
        )

        return item.withTravelInfo(
            distanceInfo.isFullyWalkable,
            distanceInfo.distance,
            distanceInfo.duration,
        ) ?: item
    }

    private fun handleParkingItem(parkingPoi: WayfindingDetailItemUi): Job =
        safeLaunch {
            currentParkingSpot.value = parkingPoi
        }

    private fun getUsersCurrentLocation(): Job =
        safeLaunch {
            logMessage("Calling getUsersCurrentLocation()...")
            requestCurrentLocation()
        }

    private fun clearSearchHistory(): Job =
        safeLaunch {
            searchHistoryRepository.clear()
        }

    private fun clearRecentlyViewed(): Job =
        viewModelScope.launch {
            logMessage("Calling clearRecentlyViewed()...")
            // Only the list for the current screen is cleared. Other states clear nothing.
            if (screenState.value == WayfindingState.GozioMap) {
                recentPoiRepository.clearRecentOnsite()
            } else if (screenState.value == WayfindingState.SearchMap) {
                recentPoiRepository.clearRecentOffsite()
            }
        }

    private fun clearParkingLot(dialog: DialogState = DialogState.None): Job =
        safeLaunch {
            // A failure to clear is caught. In that case the dialog and the sheet stay as they
            // are, and the map is not re-selected.
            val result = runCatching { parkingRepository.clearParkingSpot() }
            if (result.isSuccess) {
                dialogState.value = dialog
                sheetState.value = SheetState.Hidden
                updateMapSelectedPoi()
            }
        }

    private fun handleOffsiteNavigationRequest(selected: WayfindingDetailItemUi) {
        logMessage("Calling handleOffsiteNavigationRequest() | detailPoi: $selected")
        routeUserToExternalNavigation(selected)
    }

    private fun deleteSavedLocation(item: WayfindingDetailItemUi): Job =
        safeLaunch {
            savedLocationRepository.delete(item)
        }

    private fun toggleSavedLocation(place: WayfindingDetailItemUi) {
        // Membership is decided by equality against the repository's current list. An equal item
        // is deleted, otherwise it is saved.
        if (savedLocationRepository.savedLocations.value.contains(place)) {
            deleteSavedLocation(place)
        } else {
            saveSavedLocation(place)
        }
    }

    private fun fetchAvailableOffSiteQuickLinks() {
        logMessage("Calling fetchAvailableOffSiteQuickLinks()...")
        quickLinks.value = locationRepository.offsiteQuickLinks.value
    }

    private fun navigateToItem(item: WayfindingDetailItemUi): Job =
        viewModelScope.launch {
            // Only the state change is wrapped here. The navigation itself runs in the collector
            // started in init.
            withLoading(isNavigating) {
                navigationItemState.value = item
            }
        }

    private fun fetchAvailableOnSiteQuickLinks() {
        logMessage("Calling fetchAvailableOnSiteQuickLinks()...")
        quickLinks.value = locationRepository.onsiteQuickLinks.value
    }

    private fun searchLocations(term: String): Job =
        safeLaunch {
            locationRepository.search(term)
        }

    private suspend fun fetchLocations() {
        withLoading(isLoading) {
            logMessage("Calling fetchLocations()...")
            locationsRepository.fetchLocations()
        }
    }

    private fun shareLocation(item: WayfindingDetailItemUi) {
        shareText(generateDeepLinkForSharing(item))
    }

    private fun fetchOffSiteLocationData() {
        logMessage("Calling fetchOffSiteLocationData()...")
        fetchAvailableOffSiteQuickLinks()
        getRecentlyViewed()
    }

    fun onWayfindingUiEvent(event: WayfindingUiEvent) {
        // Selecting a location from this screen resets the previous values but does not fetch
        // on-site data.
        if (event is WayfindingUiEvent.OnLocationSelected) {
            logMessage("Received WayfindingUiEvent.OnLocationSelected")
            updateSelectedLocation(
                locationUi = event.location,
                shouldFetchOnsiteLocationData = false,
                shouldResetPreviousLocationValues = true,
            )
        }
    }

    fun onWayfindingGozioEvent(event: WayfindingGozioUiEvent) {
        when (event) {
            is WayfindingGozioUiEvent.OnLocationSelected -> {
                logMessage("Received WayfindingGozioUiEvent.OnLocationSelected")
                setSelectedDetailId(null)
                updateSelectedLocation(event.location)
            }

            is WayfindingGozioUiEvent.OnSetBuilding -> {
                logMessage("Received WayfindingGozioUiEvent.OnSetBuilding")
                setSelectedDetailId(null)
                selectBuilding(event.building)
            }

            is WayfindingGozioUiEvent.OnSetFloor -> {
                logMessage("Received WayfindingGozioUiEvent.OnSetFloor")
                setSelectedDetailId(null)
                selectFloor(event.floor)
            }

            is WayfindingGozioUiEvent.OnParkingClicked -> {
                // The details sheet opens when a parking spot exists, otherwise the add sheet
                // opens.
                sheetState.value = if (currentParkingSpot.value != null) {
                    SheetState.ParkingDetails
                } else {
                    SheetState.AddParking
                }
            }

            is WayfindingGozioUiEvent.OnExit -> {
                logMessage("Received WayfindingGozioUiEvent.OnExit")
                exit()
            }

            is WayfindingGozioUiEvent.GozioMapViewEvent -> {
                logMessage("Received WayfindingGozioUiEvent.GozioMapViewEvent")
                when (val mapEvent = event.mapEvent) {
                    is com.evvera.ui.events.MapEvent.OnInIt -> {
                        val siteId = mapDataState.value?.mapSiteId ?: 1
                        val buildingId = mapDataState.value?.mapBuildingId ?: 1
                        val floorId = mapDataState.value?.mapFloorId ?: DEFAULT_FLOOR_ID_VALUE
                        val poiKey = mapDataState.value?.poiKey ?: "cobb_1_default_poi"
                        logMessage(
                            "Received WayfindingGozioUiEvent.GozioMapViewEvent.OnInIt | siteId: $siteId" +
                                " | buildingId: $buildingId | floorId: $floorId | poiKey: $poiKey",
                        )
                        onMapInitialized(mapEvent.success)
                    }

                    is com.evvera.ui.events.MapEvent.OnMapLoaded -> {
                        logMessage(
                            "Received WayfindingGozioUiEvent.GozioMapViewEvent.OnMapLoaded | mapBuildingId: " +
                                "${mapEvent.mapId.mapBuildingId} | mapFloorId: ${mapEvent.mapId.mapFloorId}",
                        )
                        onMapLoaded(mapEvent.mapId, mapEvent.primaryMap)
                    }

                    is com.evvera.ui.events.MapEvent.OnMapMoved -> {
                        logMessage("Received WayfindingGozioUiEvent.GozioMapViewEvent.OnMapMoved")
                        mapState.value.centerMapOnUser(false)
                    }

                    is com.evvera.ui.events.MapEvent.OnMapFocusChange -> {
                        logMessage("Received WayfindingGozioUiEvent.GozioMapViewEvent.OnMapFocusChange")
                        mapState.value.updateCurrentFloor(mapEvent.mapId.mapBuildingId, mapEvent.mapId.mapFloorId)
                    }

                    is com.evvera.ui.events.MapEvent.OnPoiLabelSelected -> {
                        logMessage("Received WayfindingGozioUiEvent.GozioMapViewEvent.OnPoiLabelSelected")
                        processGozioMapMarkerEvent(mapEvent.poiMapId)
                    }
                }
            }

            is WayfindingGozioUiEvent.LifecycleEvent -> {
                logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent")
                when (event.lifecycleEvent) {
                    // On pause only a() is called. On resume a() runs first and then c().
                    com.evvera.ui.events.LifecycleEvent.OnLifecyclePaused -> {
                        logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent.OnLifecyclePaused")
                        locationManager.stop()
                    }

                    com.evvera.ui.events.LifecycleEvent.OnLifecycleResumed -> {
                        logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent.OnLifecycleResumed")
                        restartLocationService()
                    }

                    com.evvera.ui.events.LifecycleEvent.OnLifecycleStarted -> {
                        logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent.OnLifecycleStarted")
                    }

                    com.evvera.ui.events.LifecycleEvent.OnLifecycleStopped -> {
                        logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent.OnLifecycleStopped")
                    }

                    com.evvera.ui.events.LifecycleEvent.OnLifecycleCreated -> {
                        logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent.OnLifecycleCreated")
                    }

                    com.evvera.ui.events.LifecycleEvent.OnLifecycleDestroy -> {
                        logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent.OnLifecycleDestroy")
                    }
                }
            }
        }
    }

    fun onWayfindingSearchEvent(event: WayfindingSearchUiEvent) {
        when (event) {
            is WayfindingSearchUiEvent.OnExit -> {
                logMessage("Received WayfindingSearchUiEvent.OnExit")
                exit()
            }

            is WayfindingSearchUiEvent.OnGetCurrentLocation -> {
                logMessage("Received WayfindingSearchUiEvent.OnGetCurrentLocation")
                getUsersCurrentLocation()
            }

            is WayfindingSearchUiEvent.OnLocationSelected -> {
                logMessage("Received WayfindingSearchUiEvent.OnLocationSelected")
                updateSelectedLocation(event.location)
            }

            is WayfindingSearchUiEvent.OnLocationMarkerSelected -> {
                logMessage("Received WayfindingSearchUiEvent.OnLocationMarkerSelected")
                updateSelectedLocationMarker(event.marker)
            }
        }
    }

    fun onParkingEvent(event: WayfindingParkingUiEvent) {
        when (event) {
            is WayfindingParkingUiEvent.OnClearParkingLot -> {
                Timber.d("Handle OnClearParkingLot in future story...")
            }

            is WayfindingParkingUiEvent.OnShowClearParkingDialog -> {
                dialogState.value = DialogState.ConfirmClearParking
            }

            is WayfindingParkingUiEvent.OnConfirmClearParkingLot -> {
                clearParkingLot()
            }

            is WayfindingParkingUiEvent.OnShowParkingDetails -> {
                sheetState.value = SheetState.ParkingDetails
            }

            is WayfindingParkingUiEvent.OnEditParkingLot -> {
                Timber.d("Handle OnEditParkingLot in future story...")
                sheetState.value = SheetState.EditParking
            }

            is WayfindingParkingUiEvent.OnParkingSpotSelected -> {
                handleParkingItem(event.parkingPoi)
            }

            is WayfindingParkingUiEvent.OnNavigateToParking -> {
                event.item?.let { navigateToItem(it) }
            }

            is WayfindingParkingUiEvent.OnCloseParkingSheet -> {
                // After the sheet closes, the map selection is re-applied from the current detail.
                sheetState.value = SheetState.Hidden
                updateMapSelectedPoi()
            }

            is WayfindingParkingUiEvent.OnDismissDialog -> {
                dialogState.value = DialogState.None
            }
        }
    }

    fun onSheetsEvent(event: WayfindingSheetsUiEvent) {
        when (event) {
            is WayfindingSheetsUiEvent.OnBack -> {
                logMessage("Received WayfindingSheetsUiEvent.OnBack")
            }

            is WayfindingSheetsUiEvent.OnDialClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnDialClicked")
                dial(event.phoneNumber)
            }

            is WayfindingSheetsUiEvent.OnFilterSortSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnFilterSortSelected")
                updateFilterSortOption(event.filterSortOption)
            }

            is WayfindingSheetsUiEvent.OnIndoorMapClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnIndoorMapClicked")
            }

            is WayfindingSheetsUiEvent.OnNavigateClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnNavigateClicked")
                navigateToItem(event.item)
            }

            is WayfindingSheetsUiEvent.OnQuickLinkSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnQuickLinkSelected")
                locationRepository.selectQuickLink(event.quickLink?.id)
            }

            is WayfindingSheetsUiEvent.OnRecentClearSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnRecentClearSelected")
                clearRecentlyViewed()
            }

            is WayfindingSheetsUiEvent.OnSearchHistoryClearSelected -> {
                clearSearchHistory()
            }

            is WayfindingSheetsUiEvent.OnRecentLocationSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnRecentLocationSelected")
                updateSelectedLocation(event.location)
            }

            is WayfindingSheetsUiEvent.OnSaveClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSaveClicked")
                toggleSavedLocation(event.place)
            }

            is WayfindingSheetsUiEvent.OnSavedSavedLocations -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSavedSavedLocations")
                saveSavedLocations(event.items)
            }

            is WayfindingSheetsUiEvent.OnSearchClearSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSearchClearSelected")
                locationRepository.clearSearch()
            }

            is WayfindingSheetsUiEvent.OnSearchResultItemSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSearchResultItemSelected")
                val item = event.item
                // A null item records the NONE source and clears the selected detail.
                markerSelectionFlow.value = MarkerSelectionState(
                    item,
                    if (item == null) SelectionSource.NONE else SelectionSource.LIST,
                )
                setSelectedDetailId(item?.id)
            }

            is WayfindingSheetsUiEvent.OnSearchSubmitted -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSearchSubmitted")
                searchLocations(event.term)
            }

            is WayfindingSheetsUiEvent.OnShareClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnShareClicked")
                shareLocation(event.item)
            }

            is WayfindingSheetsUiEvent.OnDeleteSavedLocationSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnDeleteSavedLocationSelected")
                deleteSavedLocation(event.item)
            }

            is WayfindingSheetsUiEvent.OnSavedLocationSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSavedLocationSelected")
                setSelectedDetailId(event.location.id)
            }
        }
    }

    fun onLocationUpdatesDisabled() {
        locationUpdatesEnabled = false
    }

    fun onLocationUpdatesEnabled() {
        locationUpdatesEnabled = true
    }

    suspend fun refreshStateBasedOnSelectedLocation(locationUi: WayfindingLocationUI? = selectedLocationState.value) {
        withLoading(isLoading, 2000L) {
            logMessage("Calling refreshStateBasedOnSelectedLocation() | locationUi:$locationUi")
            // fetchLocationsNear starts its own job and is not awaited, so the loading wrapper can
            // finish before locations arrive. The map state is refreshed from the current selected
            // location, not from the argument.
            requestCurrentLocation()
            fetchLocationsNear(locationUi?.latLng)
            refreshMapStateBasedOnSelectedLocation()
        }
    }

    fun selectLocationWhenReady(
        locationUi: WayfindingLocationUI,
        siteId: Int,
    ): Job =
        viewModelScope.launch {
            withLoading(isLoading) {
                locationRepository.loadSite(siteId, locationUi)
            }
        }
}
