/*
 * Drives the wayfinding map screen. It mirrors the data manager's and repositories' flows into
 * MutableStateFlows the UI observes, derives combined flows such as the selected location, saved
 * locations and sorted search results, and turns UI events into repository calls and map-view
 * commands. Almost all work runs in viewModelScope coroutines launched from init or from the event
 * handlers, so most mutators return at once and their effects arrive later through the collected
 * flows. The selected site drives a chain: mapDataState and wayfindingLocations yield
 * selectedLocationState, whose collector refreshes the user's position, nearby locations and the
 * screen state, while siteRegionState picks on-site or off-site quick links. Map selection goes
 * from a marker tap or list pick to the data manager's selectPoi, and each change of
 * selectedDetailState points the map view at that item's location.
 */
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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uievents.MapScreenEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uievents.WayfindingScreenEvent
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
import org.galmero.physicianfinder.data.manager.SiteNameMapFlow
import org.galmero.physicianfinder.data.manager.WayfindingDataManager
import org.galmero.physicianfinder.data.repository.ParkingPoiRepository
import org.galmero.physicianfinder.data.repository.PreferencesRepository
import org.galmero.physicianfinder.data.repository.SearchHistory
import org.galmero.physicianfinder.data.repository.WayfindingDetailRepository
import org.galmero.physicianfinder.data.repository.WayfindingPlacesRepository
import org.galmero.physicianfinder.data.repository.WayfindingSource
import org.galmero.physicianfinder.navigation.DeepLinkParser
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.service.LocationChecker
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.domainmodels.mapper.poiToDetailUi
import org.galmero.physicianfinder.ui.domainmodels.mapper.withTravelInfo
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager
import timber.log.Timber

/**
 * Each dependency below uses Koin's inject() delegate, which resolves lazily on first access.
 * Several are first touched during construction, such as locationRepository.campus in the
 * savedLocations initializer.
 */
class WayfindingViewModel : BaseViewModel() {

    companion object {
        /**
         * Fallback floor id used wherever a detail's floor, the selected floor or the map data's
         * floor is null. Site and building fall back to 1 in those same places.
         */
        private const val DEFAULT_FLOOR_ID_VALUE: Int = 101
    }

    /**
     * Private dependencies
     */
    private val locationsRepository: WayfindingSource by inject()
    /**
     * Central data manager. init mirrors its map data, floor, building, POI, detail, query and
     * site-region flows, and most selection events end in one of its suspend calls.
     */
    internal val locationRepository: WayfindingDataManager by inject()
    private val searchHistoryRepository: SearchHistory by inject()
    private val recentPoiRepository: WayfindingDetailRepository by inject()
    private val savedLocationRepository: WayfindingPlacesRepository by inject()
    internal val parkingRepository: ParkingPoiRepository by inject()
    private val configRepository: PreferencesRepository by inject()
    internal val locationChecker: LocationChecker by inject()
    /**
     * Stopped on pause and restarted on resume. Its getLocations() flow is collected for the whole
     * life of the view model.
     */
    internal val locationManager: com.evvera.service.LocationServiceApi by inject()
    /**
     * Started once in init. enrichWithDistance asks it for travel info between the current fix and
     * a place.
     */
    private val routingRepository: com.evvera.service.RoutingApi by inject()

    /**
     * Map key of the last label event accepted by processGozioMapMarkerEvent. It is null until the
     * first label event, which is only recorded and not acted on.
     */
    private var selectedMarkerKey: String? = null

    private var hasPendingLocationReset = false

    /**
     * UI States
     */
    val mapDataState = MutableStateFlow<MapDataState?>(null)

    /**
     * All selectable sites, mirrored from locationsRepository. They are matched against the map
     * data's site id to find the selected one.
     */
    val wayfindingLocations = MutableStateFlow<List<WayfindingLocationUI>>(emptyList())

    val floors = MutableStateFlow<List<WayfindingFloorUI>>(emptyList())

    /**
     * Read from the preference key in init, and only for non-release builds. In release builds it
     * stays false.
     */
    val durationAsSeconds = MutableStateFlow(false)

    /**
     * Non-null while the data manager reports a site region. Its collectors choose between the
     * on-site and off-site data and hand each region to SiteRegionCollector.
     */
    internal val siteRegionState = MutableStateFlow<GZMSiteRegion?>(null)

    /**
     * Every POI from the data manager. A tapped map label is looked up here by its map key.
     */
    internal val poiDetails = MutableStateFlow<List<POIDetailUi>>(emptyList())

    /**
     * Holds only the first element of the parking repository's pair, or null when no spot is
     * stored. OnParking uses it to choose the sheet's opening state.
     */
    val currentParkingSpot = MutableStateFlow<WayfindingDetailItemUi?>(null)

    /**
     * Mirrored from the data manager's parkingPois flow.
     */
    val detailItems = MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())

    val parkingSheetState = MutableStateFlow<SheetState>(SheetState.Hidden)

    val dialogState = MutableStateFlow<DialogState>(DialogState.None)

    /**
     * The first location whose siteId equals the map data's mapLocationSiteId, or null when none
     * matches. Eager sharing keeps it computed with no subscriber, so the .value reads throughout
     * this class stay current.
     */
    val selectedLocationState: StateFlow<WayfindingLocationUI?> = combine(mapDataState, wayfindingLocations) { mapData, locations ->
            locations.firstOrNull { it.siteId == mapData?.mapLocationSiteId }
        }.stateInScopeWith(null, SharingStarted.Eagerly)

    /**
     * Mirrored from the data manager. Its buildingId is the fallback building when a selected
     * detail has none.
     */
    val selectedBuilding = MutableStateFlow<WayfindingBuildingUi?>(null)

    /**
     * Mirrored from the data manager. Its floorId is the fallback floor, and
     * DEFAULT_FLOOR_ID_VALUE is used when it is null.
     */
    val selectedFloor = MutableStateFlow<WayfindingFloorUI?>(null)

    /**
     * Each change, including to null, re-selects on the map through updateMapSelectedPoi. It also
     * feeds the pill list.
     */
    val selectedDetailState = MutableStateFlow<WayfindingDetailItemUi?>(null)

    /**
     * Receives every detail item from the data manager, after DetailItemCollector has been run on
     * it.
     */
    val routeDetailState = MutableStateFlow<WayfindingDetailItemUi?>(null)

    /**
     * One-shot request slot. navigateToItem writes an item, and the init collector handles it and
     * then resets the slot to null.
     */
    private val navigationItemState = MutableStateFlow<WayfindingDetailItemUi?>(null)

    internal val locationRefreshCallback: (Boolean) -> Unit = { }

    /** With location settings satisfied, registers the geofence of the place GeofenceManager holds. */
    internal val onBooleanChange: (Boolean) -> Unit = { isEnabled ->
        val item = GeofenceManager.lastPoi
        if (isEnabled && item != null) {
            GeofenceManager.addGeofence(item)
        }
    }

    /**
     * Starts true. Only onLocationUpdatesEnabled and onLocationUpdatesDisabled change it in this
     * class.
     */
    internal var locationUpdatesEnabled = true

    val panelVisible = MutableStateFlow(false)

    /**
     * Starts as Loading and becomes GozioMap once a selected site id is known. Every change
     * re-runs getRecentlyViewed, because the off-site recents depend on the SearchMap state.
     */
    val screenState = MutableStateFlow(WayfindingState.Loading)

    val searchSheetState = MutableStateFlow(WayfindingSearchSheetState.Initial)

    /**
     * Wraps the map view. The selection helpers call mapView?.selectPoi, so they have no effect
     * until a view is attached.
     */
    val mapState = MutableStateFlow(com.evvera.ui.state.GozioMapViewState())

    /**
     * While null, enrichWithDistance returns items unchanged. Each new value makes
     * isWalkingDistance recompute.
     */
    val currentLocationFlow = MutableStateFlow<GZMLocation?>(null)

    /**
     * Set only by requestCurrentLocation, and only when a fix arrives. A failed request leaves the
     * previous value in place.
     */
    val userLatLng = MutableStateFlow<LatLng?>(null)

    /**
     * Category filters while on site and service filters while off site. It is assigned from the
     * data manager's current value, not collected, so it changes only when the region changes.
     */
    val quickLinks = MutableStateFlow<List<WayfindingQuickLinkItem>>(emptyList())

    /**
     * Off-site recently viewed items, filled only on the SearchMap screen.
     */
    val recentOffsiteItems = MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())

    /**
     * On-site recently viewed items, filled only while a site is selected.
     */
    val recentOnsiteItems = MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())

    /**
     * Mirrored from the search history repository's recent wayfinding searches.
     */
    val recentSearchTerms = MutableStateFlow<List<String>>(emptyList())

    /**
     * Loaded once in init. updateFilterSortOption keeps at most one entry selected by name.
     */
    val filterSortOptions = MutableStateFlow<List<FilterSortOptionUI>>(emptyList())

    val searchQuery = MutableStateFlow<String?>(null)

    /**
     * Map key of the current site's default POI, or null when map data or the default POI is
     * missing.
     */
    val currentSiteDefaultPoi = MutableStateFlow<String?>(null)

    /**
     * A non-null marker resets the search sheet to Initial.
     */
    val selectedLocationMarker = MutableStateFlow<MarkerUI?>(null)

    /**
     * The last selected POI, together with where the selection came from: MAP for a label tap,
     * LIST for a search result, and NONE when cleared.
     */
    private val markerSelectionFlow = MutableStateFlow(MarkerSelectionState())

    private val busyStateForSelectedLocation = MutableStateFlow(true)

    // Saved locations that can be resolved to a site name; others are left out.
    val savedLocations: StateFlow<List<WayfindingDetailItemUi>> = combine(
            selectedLocationState,
            SiteNameMapFlow(locationRepository.campus),
            savedLocationRepository.getPlacesFlow(),
        ) { _, siteKeys, saved ->
            saved.mapNotNull { item ->
                when (item) {
                    is POIDetailUi -> {
                        // The two branches repeat the same lookup because copy returns each
                        // concrete type. A null location, a null siteId or an unknown site id
                        // drops the item.
                        item.location?.siteId?.let { siteKeys[it] }
                            ?.let { siteName -> item.copy(subTitle = siteName) }
                    }

                    is SiteDetailUi -> {
                        item.location?.siteId?.let { siteKeys[it] }
                            ?.let { siteName -> item.copy(subTitle = siteName) }
                    }
                }
            }
        }.stateInScopeWith(emptyList(), SharingStarted.Eagerly)

    /**
     * Rebuilt whenever the screen state, selected site, selected detail or saved list changes. A
     * fresh PillListBuilder builds each emission.
     */
    val recentItemsFlow: StateFlow<List<PillUi>> = combine(screenState, selectedLocationState, selectedDetailState, savedLocations) { state, location, selected, saved ->
            PillListBuilder().buildPills(state, location, selected, saved)
        }.stateInScopeWith(emptyList(), SharingStarted.Eagerly)

    /**
     * Re-emits whenever the data manager's results or the filter options change. The name of the
     * selected option chooses the order, and the options list itself is not consulted again.
     */
    val searchResults: StateFlow<List<WayfindingDetailItemUi>> = combine(locationRepository.searchResults, filterSortOptions) { results, options ->
            logMessage("Calling combine flow for [searchResults]")
            val sortName = options.firstOrNull { it.selected }?.name ?: ""
            var items: List<WayfindingDetailItemUi> = results
            // Travel info is added only while the location checker reports availability. Even
            // then, enrichWithDistance leaves items unchanged until a current fix exists.
            if (!locationChecker.isUnavailable()) {
                items = items.map { enrichWithDistance(it) }
            }
            // "A - Z" sorts titles case-insensitively. "Time" sorts by duration, and items without
            // travel info come first because sortedBy orders nulls first. Any other name, or no
            // selected option, keeps the data manager's order.
            when (sortName) {
                "A - Z" -> items = items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
                "Time" -> items = items.sortedBy { it.travelInfo?.durationInSeconds }
            }
            items
        }.stateInScopeWith(emptyList(), SharingStarted.Eagerly)

    /**
     * Each startup task and flow mirror runs in its own coroutine, so a collector that never
     * completes does not block the others. All of them end when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            logMessage("Calling startRoutingService()...")
            // The routing service must be running for the getTravelInfo calls in
            // enrichWithDistance.
            routingRepository.start()
        }

        viewModelScope.launch {
            // Reloads the data manager, whose flows are mirrored below.
            locationRepository.reload()
        }

        viewModelScope.launch {
            // Release builds skip the preference read entirely.
            if (!buildConfig.isRelease()) {
                durationAsSeconds.value = configRepository.getBoolean("fmwDurationAsSeconds")
            }
        }

        viewModelScope.launch {
            // Loaded once. Selecting an option later rewrites this list locally and does not
            // reload it.
            filterSortOptions.value = locationsRepository.getFilterSortOptions()
        }

        viewModelScope.launch {
            // Runs under loadingState, so the loading flag covers the first fetch of locations.
            fetchLocations()
        }

        // A null pair clears the current spot. The second element of the pair is not used here.
        viewModelScope.launch { parkingRepository.getParkingPoiFlow().collectLatest { currentParkingSpot.value = it?.first } }
        viewModelScope.launch { locationRepository.mapDataState.collectLatest { mapDataState.value = it } }
        viewModelScope.launch { locationRepository.floors.collectLatest { floors.value = it } }
        viewModelScope.launch { locationRepository.selectedBuilding.collectLatest { selectedBuilding.value = it } }
        viewModelScope.launch { locationRepository.selectedFloor.collectLatest { selectedFloor.value = it } }
        viewModelScope.launch { locationRepository.parkingPois.collectLatest { detailItems.value = it } }
        viewModelScope.launch { locationRepository.allPois.collectLatest { poiDetails.value = it } }
        // The selected detail (map selection, action pills) and the detail sheet's item.
        viewModelScope.launch { locationRepository.detailItem.collectLatest { DetailItemCollector(this@WayfindingViewModel)(it); routeDetailState.value = it } }
        // With no selected detail, the fallback ids point the map at the selected site, building
        // and floor and at the map data's POI key.
        viewModelScope.launch { selectedDetailState.collectLatest { updateMapSelectedPoi() } }
        viewModelScope.launch { locationRepository.searchQuery.collectLatest { searchQuery.value = it } }
        viewModelScope.launch {
            // A non-null region means the user is on site. Both branches are synchronous, so
            // collectLatest has nothing to cancel mid-way.
            siteRegionState.collectLatest { region ->
                if (region != null) fetchOnSiteLocationData() else fetchOffSiteLocationData()
            }
        }
        // A second collector of the same data-manager flow; this one only extracts the default
        // POI's map key.
        viewModelScope.launch { locationRepository.mapDataState.collectLatest { currentSiteDefaultPoi.value = it?.currentSiteDefaultPoi?.mapLocation?.mapKey } }
        // Feeds siteRegionState, which the on-site/off-site and restart collectors above observe.
        viewModelScope.launch { locationRepository.siteRegion.collectLatest { siteRegionState.value = it } }
        // The positioning service reads its site regions when it starts, so a new site's region restarts it.
        viewModelScope.launch { siteRegionState.collectLatest { SiteRegionCollector(this@WayfindingViewModel)(it) } }
        // Mirrors the selectable sites. They are combined with map data into
        // selectedLocationState.
        viewModelScope.launch { locationsRepository.getWayfindingLocations().collectLatest { wayfindingLocations.value = it } }
        // The emitted lists are ignored. getRecentlyViewed re-reads both repository flows' current
        // values and filters them by screen state and site.
        viewModelScope.launch { recentPoiRepository.secondaryDetailItemsFlow.collectLatest { getRecentlyViewed() } }
        viewModelScope.launch { recentPoiRepository.detailItemsFlow.collectLatest { getRecentlyViewed() } }
        // Fixes are taken only while find my way is resumed (onLocationUpdatesEnabled/Disabled).
        viewModelScope.launch { locationManager.getLocations().collectLatest { CollectGeoLocationLambda(this@WayfindingViewModel).invoke(it) } }
        viewModelScope.launch {
            // Clearing the marker (null) leaves the sheet state unchanged.
            selectedLocationMarker.collectLatest { marker ->
                if (marker != null) updateSearchSheetState(WayfindingSearchSheetState.Initial)
            }
        }
        // If the site changes again before a refresh finishes, collectLatest cancels the
        // unfinished refresh.
        viewModelScope.launch { selectedLocationState.collectLatest { refreshStateBasedOnSelectedLocation(it) } }
        // Recomputes both recents lists, because their visibility depends on the screen state.
        viewModelScope.launch { screenState.collectLatest { getRecentlyViewed() } }
        viewModelScope.launch {
            // Each item is cleared once handled (StateFlow drops a value equal to the current one),
            // so navigating again to an equal item runs this block again. Items with a map location are
            // handled on site: they are stored as recently visited, selected on the map, and a
            // place opens turn-by-turn navigation to it. Items without one go to external
            // navigation, with their arrival geofence armed first.
            navigationItemState.collectLatest { item ->
                if (item != null) {
                    if (item.location != null) {
                        saveNavigationItemInRecentlyVisited(item)
                        selectPoiOnMap(item)
                        (item as? POIDetailUi)?.let { navigate(FindMyWayFragmentDirections.actionToWayfindingNavFragment(it)) }
                    } else {
                        RegisterGeoFenceLambda(this@WayfindingViewModel).invoke(item)
                        handleOffsiteNavigationRequest(item)
                    }
                    navigationItemState.value = null
                }
            }
        }
        // Mirrors the saved search terms into recentSearchTerms.
        viewModelScope.launch { searchHistoryRepository.recentWayfindingSearches.collectLatest { recentSearchTerms.value = it } }
    }

    /**
     * Declared after init, so it is initialised only after every init coroutine has been launched;
     * code in init must not read it. The fix value is ignored because enrichWithDistance reads
     * currentLocationFlow itself. It is true only when the map data's POI has Walking travel info.
     * A missing POI, no fix or no travel info gives false, through the Driving fallback.
     */
    val isWalkingDistance: StateFlow<Boolean> = combine(currentLocationFlow, mapDataState) { _, mapData ->
            val pointOfInterest = mapData?.findPointOfInterest()
            if (pointOfInterest != null) {
                val travelType = enrichWithDistance(pointOfInterest.poiToDetailUi()).travelInfo?.travelType
                    ?: TravelType.Driving
                travelType == TravelType.Walking
            } else {
                false
            }
        }.stateInScopeWith(false, SharingStarted.Eagerly)

    /**
     * On-site counterpart of fetchOffSiteLocationData. It switches the quick links to category
     * filters and recomputes the recents.
     */
    internal fun fetchOnSiteLocationData() {
        logMessage("Calling fetchOnSiteLocationData()...")
        fetchAvailableOnSiteQuickLinks()
        getRecentlyViewed()
    }

    /**
     * The shared link carries only the item's id.
     */
    private fun generateDeepLinkForSharing(item: WayfindingDetailItemUi): String {
        logMessage("Calling generateDeepLinkForSharing()...")
        return DeepLinkParser.buildFindMyWayUrl(item.id)
    }

    /**
     * Every view-model trace goes under one tag, so the whole wayfinding flow can be filtered in
     * the log.
     */
    internal fun logMessage(message: String) {
        Timber.tag("WAYFINDING_PROCESS")
            .d(message)
    }

    /**
     * This and the following one-line launchers return their Job at once. The result arrives
     * through the mirrored data-manager flows.
     */
    private fun selectBuilding(building: WayfindingBuildingUi): Job =
        viewModelScope.launch {
            locationRepository.selectBuilding(building)
        }

    private fun selectFloor(floor: WayfindingFloorUI): Job =
        viewModelScope.launch {
            locationRepository.selectFloor(floor)
        }

    /**
     * Passing null clears the data manager's POI selection.
     */
    private fun setSelectedDetailId(detailId: Int?): Job =
        viewModelScope.launch {
            locationRepository.selectPoi(detailId)
        }

    /**
     * updateSelectedLocation joins this Job, so that its loading check runs after the site has
     * been set.
     */
    internal fun selectLocation(
        locationUi: WayfindingLocationUI?,
        shouldFetchOnsiteLocationData: Boolean,
    ): Job =
        viewModelScope.launch {
            locationRepository.setSiteLocation(locationUi, shouldFetchOnsiteLocationData)
        }

    /**
     * Handles a POI label tap. For a tap inside a site (mapSiteId above 0), the map keeps
     * centering on the user only when the tapped key equals the map data's current POI key.
     */
    private fun processGozioMapMarkerEvent(poiMapId: GZMPlaceMapId) {
        if (poiMapId.mapSiteId > 0) {
            val selectedPoiKey = mapDataState.value?.findPointOfInterest()?.mapLocation?.mapKey
            mapState.value.centerMapOnUser((selectedPoiKey ?: "") == poiMapId.mapKey)
        }

        // De-duplicates taps. The very first tap is only recorded, a repeat of the last key is
        // ignored, and any other key is recorded and acted on. For example, taps on keys a, a, b
        // give: recorded, ignored, b selected.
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

        // A key with no matching POI leaves markerSelectionFlow as it is but still passes null to
        // setSelectedDetailId, which clears the selection.
        val marker = poiDetails.value.firstOrNull { poiMapId.mapKey == it.location?.mapKey }
        if (marker != null) {
            markerSelectionFlow.value = MarkerSelectionState(marker, SelectionSource.MAP)
        }
        setSelectedDetailId(marker?.id)
    }

    /**
     * Only a successful initialisation configures the view. The first two arguments are fixed, and
     * the remaining ones come from map data, with the fallbacks used when it is null.
     */
    private fun onMapInitialized(wasSuccessful: Boolean) {
        if (wasSuccessful) {
            mapState.value.initializeMapView(
                0,
                4,
                mapDataState.value?.mapLocationSiteId ?: 1,
                mapDataState.value?.mapLocationBuildingId ?: 1,
                mapDataState.value?.mapLocationFloorId ?: DEFAULT_FLOOR_ID_VALUE,
                mapDataState.value?.mapLocationPoiKey ?: "cobb_1_default_poi",
                false,
            )
        }
    }

    /**
     * Every loaded map updates the current building and floor. Only the primary map also
     * re-selects a POI, the same way updateMapSelectedPoi does.
     */
    private fun onMapLoaded(
        mapId: GZMFloorMapId,
        primaryMap: Boolean,
    ) {
        mapState.value.updateCurrentFloor(mapId.mapBuildingId, mapId.mapFloorId)
        if (primaryMap) {
            // The fallbacks are captured when the event arrives, while the selected detail's
            // location is read later, when the coroutine runs.
            val defaultSiteId = selectedLocationState.value?.siteId ?: 1
            val defaultBuildingId = selectedBuilding.value?.buildingId ?: 1
            val defaultFloorId = selectedFloor.value?.floorId ?: DEFAULT_FLOOR_ID_VALUE
            val defaultPoiKey = mapDataState.value?.mapLocationPoiKey ?: "cobb_1_default_poi"
            viewModelScope.launch {
                mapState.value.mapView?.selectPoi(
                    GZMPlaceMapId(
                        selectedDetailState.value?.location?.siteId ?: defaultSiteId,
                        selectedDetailState.value?.location?.buildingId ?: defaultBuildingId,
                        selectedDetailState.value?.location?.floorId ?: defaultFloorId,
                        selectedDetailState.value?.location?.mapKey ?: defaultPoiKey,
                    ),
                    true,
                )
            }
        }
    }

    /**
     * Any site id of 0 or more shows the map, and a null location counts as -1. For example,
     * siteId 0 gives GozioMap, and no location gives Loading.
     */
    private fun refreshMapStateBasedOnSelectedLocation(locationUi: WayfindingLocationUI? = selectedLocationState.value) {
        logMessage("Calling refreshMapStateBasedOnSelectedLocation() | locationUi:$locationUi")
        updateScreenState(
            if ((locationUi?.siteId ?: -1) > -1) {
                WayfindingState.GozioMap
            } else {
                WayfindingState.Loading
            },
        )
    }

    /**
     * A null latLng is passed through to the repository unchanged.
     */
    private fun fetchLocationsNear(latLng: LatLng?): Job =
        viewModelScope.launch {
            locationsRepository.fetchGozioLocations(latLng)
        }

    /**
     * Passes 500L to awaitLocationUpdate. The result is also the source of userLatLng, which is
     * updated only on success.
     */
    private suspend fun requestCurrentLocation(): LatLng? {
        logMessage("Calling requestCurrentLocation()...")
        val location: Location? = locationChecker.awaitLocationUpdate(500L)
        return if (location != null) {
            logMessage("requestCurrentLocation() finished | location: $location")
            val latLng = LatLng(location.latitude, location.longitude)
            userLatLng.value = latLng
            latLng
        } else {
            null
        }
    }

    /**
     * Only the POI selection is cleared here. updateSelectedLocation clears the data manager's
     * selection itself beforehand.
     */
    private fun resetPreviousLocationValues() {
        logMessage("Calling resetPreviousLocationValues()...")
        setSelectedDetailId(null)
    }

    /**
     * Always stops the service before starting it, so start() also runs when the service was
     * already running.
     */
    internal fun restartLocationService() {
        DebugLog.log("Calling restartLocationService()")
        locationManager.stop()
        locationManager.start()
    }

    /**
     * Items without an address are dropped and nothing is emitted. The address goes to the
     * external map intent together with a true flag.
     */
    private fun routeUserToExternalNavigation(detailPoi: WayfindingDetailItemUi): Job =
        viewModelScope.launch {
            logMessage("Calling routeUserToExternalNavigation() | detailPoi: $detailPoi")

            val destinationAddress = detailPoi.address

            if (destinationAddress != null) {
                navigationEvents.emit(NavigationTarget.MapNavIntent(destinationAddress, true))
            }
        }

    /**
     * Needs a complete map location. A null site, building, floor or key returns without saving
     * anything.
     */
    private fun saveNavigationItemInRecentlyVisited(selected: WayfindingDetailItemUi) {
        logMessage("Calling saveNavigationItemInRecentlyVisited() selected:$selected")
        val mapLocation = selected.location ?: return
        val mapSiteId = mapLocation.siteId ?: return
        val mapBuildingId = mapLocation.buildingId ?: return
        val mapFloorId = mapLocation.floorId ?: return
        val mapKey = mapLocation.mapKey ?: return
        savePlaceInRecentlyVisited(GZMPlaceMapId(mapSiteId, mapBuildingId, mapFloorId, mapKey))
    }

    /**
     * Both lists are recomputed from the repositories' current values, not from an emitted value.
     */
    private fun getRecentlyViewed() {
        logMessage("Calling getRecentlyViewed()...")
        getRecentlyVisitedLocationsForOffsite()
        getRecentlyVisitedPlacesForOnsite()
    }

    private fun saveSavedLocation(place: WayfindingDetailItemUi): Job =
        viewModelScope.launch {
            savedLocationRepository.addPlace(place)
        }

    /**
     * Off-site recents are shown only on the SearchMap screen; on every other screen the list is
     * emptied.
     */
    private fun getRecentlyVisitedLocationsForOffsite() {
        logMessage("Calling getRecentlyVisitedLocationsForOffsite()...")
        recentOffsiteItems.value = if (screenState.value == WayfindingState.SearchMap) {
            recentPoiRepository.secondaryDetailItemsFlow.value
        } else {
            emptyList()
        }
    }

    /**
     * A place the data manager cannot resolve is not stored.
     */
    private fun savePlaceInRecentlyVisited(place: GZMPlaceMapId): Job =
        viewModelScope.launch {
            logMessage("Calling savePlaceInRecentlyVisited() | place:$place | mapKey:${place.mapKey}")
            locationRepository.resolvePoi(place)?.let {
                recentPoiRepository.setSelectedPlace(it)
            }
        }

    /**
     * On-site recents show only when the selected site id is 0 or more; otherwise the list is
     * emptied.
     */
    private fun getRecentlyVisitedPlacesForOnsite() {
        logMessage("Calling getRecentlyVisitedPlacesForOnsite()...")
        val siteId = selectedLocationState.value?.siteId ?: -1
        recentOnsiteItems.value = if (siteId > -1) recentPoiRepository.detailItemsFlow.value else emptyList()
    }

    private fun saveSavedLocations(detailItems: List<WayfindingDetailItemUi>): Job =
        viewModelScope.launch {
            savedLocationRepository.savePlaces(detailItems)
        }

    /**
     * Each missing part of the selected detail's location falls back on its own. For example, a
     * detail at site 3 with a null building and floor selects site 3, the selected building (or
     * 1), the selected floor (or 101) and the detail's key.
     */
    private fun updateMapSelectedPoi() {
        val defaultSiteId = selectedLocationState.value?.siteId ?: 1
        val defaultBuildingId = selectedBuilding.value?.buildingId ?: 1
        val defaultFloorId = selectedFloor.value?.floorId ?: DEFAULT_FLOOR_ID_VALUE
        val defaultPoiKey = mapDataState.value?.mapLocationPoiKey ?: "cobb_1_default_poi"
        viewModelScope.launch {
            mapState.value.mapView?.selectPoi(
                GZMPlaceMapId(
                    selectedDetailState.value?.location?.siteId ?: defaultSiteId,
                    selectedDetailState.value?.location?.buildingId ?: defaultBuildingId,
                    selectedDetailState.value?.location?.floorId ?: defaultFloorId,
                    selectedDetailState.value?.location?.mapKey ?: defaultPoiKey,
                ),
                true,
            )
        }
    }

    /**
     * Same fallback rules as updateMapSelectedPoi, but for the given item instead of the selected
     * detail.
     */
    internal fun selectPoiOnMap(item: WayfindingDetailItemUi) {
        val defaultSiteId = selectedLocationState.value?.siteId ?: 1
        val defaultBuildingId = selectedBuilding.value?.buildingId ?: 1
        val defaultFloorId = selectedFloor.value?.floorId ?: DEFAULT_FLOOR_ID_VALUE
        val defaultPoiKey = mapDataState.value?.mapLocationPoiKey ?: "cobb_1_default_poi"
        viewModelScope.launch {
            mapState.value.mapView?.selectPoi(
                GZMPlaceMapId(
                    item.location?.siteId ?: defaultSiteId,
                    item.location?.buildingId ?: defaultBuildingId,
                    item.location?.floorId ?: defaultFloorId,
                    item.location?.mapKey ?: defaultPoiKey,
                ),
                true,
            )
        }
    }

    /**
     * Selection is by name: a matching name is selected and every other option is cleared. A name
     * that is not in the list leaves nothing selected.
     */
    private fun updateFilterSortOption(filterSortOption: FilterSortOptionUI) {
        logMessage("Calling updateFilterSortOption() | filterSortOption: $filterSortOption")
        filterSortOptions.value = filterSortOptions.value.map { option ->
            option.copy(selected = option.name == filterSortOption.name)
        }
    }

    private fun updateScreenState(newState: WayfindingState) {
        logMessage("Calling updateScreenState() | newState: $newState")
        screenState.value = newState
    }

    internal fun updateSearchSheetState(state: WayfindingSearchSheetState) {
        logMessage("Calling updateSearchSheetState() | state: $state")
        searchSheetState.value = state
    }

    /**
     * By default it clears the previous selection and fetches on-site data. The screen-level
     * LocationSelected event turns the fetch off.
     */
    private fun updateSelectedLocation(
        locationUi: WayfindingLocationUI?,
        shouldFetchOnsiteLocationData: Boolean = true,
        shouldResetPreviousLocationValues: Boolean = true,
    ): Job =
        viewModelScope.launch {
            logMessage(
                "Calling updateSelectedLocation() | locationUi: $locationUi " +
                    "| resetValues: $shouldResetPreviousLocationValues",
            )
            // Read from the data manager rather than the mirrored flow, which updates through a
            // separate coroutine.
            val siteShown = locationRepository.mapDataState.value?.mapLocationSiteId
            if (shouldResetPreviousLocationValues) {
                // The reset raises the loading flag and then clears both the data manager's
                // selection and the POI id before the new site is set.
                hasPendingLocationReset = true
                loadingState.value = true
                locationRepository.clearSelection()
                resetPreviousLocationValues()
            }
            selectLocation(locationUi, shouldFetchOnsiteLocationData).join()
            // Only a new site changes the selected location, whose refresh ends the loading.
            if (locationRepository.mapDataState.value?.mapLocationSiteId == siteShown) loadingState.value = false
        }

    private fun updateSelectedLocationMarker(marker: MarkerUI) {
        logMessage("Calling updateSelectedLocationMarker() | marker: $marker")
        selectedLocationMarker.value = marker
    }

    /**
     * Returns the item unchanged while there is no current fix. It runs synchronously inside the
     * combine lambdas, so each emission pays for one routing query per item.
     */
    internal fun enrichWithDistance(
        item: WayfindingDetailItemUi,
    ): WayfindingDetailItemUi {
        val userLocation = currentLocationFlow.value ?: return item

        // Missing location parts fall back to site 1, building 1, DEFAULT_FLOOR_ID_VALUE and the
        // fallback key before the routing query.
        val distanceInfo = routingRepository.getTravelInfo(
            GZMPlaceMapId(
                item.location?.siteId ?: 1,
                item.location?.buildingId ?: 1,
                item.location?.floorId ?: DEFAULT_FLOOR_ID_VALUE,
                item.location?.mapKey ?: "cobb_1_default_poi",
            ),
            userLocation,
        )

        // Copies walkability, distance and duration from the routing result into the item's travel
        // info.
        return item.withTravelInfo(
            distanceInfo.isFullyWalkable,
            distanceInfo.distance,
            distanceInfo.duration,
        )
    }

    /**
     * The save itself happens inside SaveDetailItemLambda, which receives this coroutine's scope.
     */
    private fun handleParkingItem(parkingPoi: WayfindingDetailItemUi): Job =
        viewModelScope.launch {
            SaveDetailItemLambda(parkingPoi, this@WayfindingViewModel).invoke(this)
        }

    /**
     * The returned LatLng is dropped; callers observe userLatLng instead.
     */
    internal fun getUsersCurrentLocation(): Job =
        viewModelScope.launch {
            logMessage("Calling getUsersCurrentLocation()...")
            requestCurrentLocation()
        }

    private fun clearSearchHistory(): Job =
        viewModelScope.launch {
            // Clears the search history; recentSearchTerms empties through its init collector.
            searchHistoryRepository.clearWayfindingSearches()
        }

    /**
     * On the map screen the recent details are cleared, and on the search screen loadDetails is
     * called instead. Any other screen state does nothing.
     */
    private fun clearRecentlyViewed(): Job =
        viewModelScope.launch {
            logMessage("Calling clearRecentlyViewed()...")
            if (screenState.value == WayfindingState.GozioMap) {
                recentPoiRepository.clearDetails()
            } else if (screenState.value == WayfindingState.SearchMap) {
                recentPoiRepository.loadDetails()
            }
        }

    /**
     * Failures from clearParkingPoi are caught and leave the dialog and sheet unchanged. On
     * success the given dialog (None by default) is shown, the sheet is hidden and the map
     * selection is re-applied.
     */
    private fun clearParkingLot(dialog: DialogState = DialogState.None): Job =
        viewModelScope.launch {
            val result = runCatching { parkingRepository.clearParkingPoi() }
            if (result.isSuccess) {
                dialogState.value = dialog
                parkingSheetState.value = SheetState.Hidden
                updateMapSelectedPoi()
            }
        }

    /**
     * Off-site navigation only ever hands the item to the external map app.
     */
    private fun handleOffsiteNavigationRequest(selected: WayfindingDetailItemUi) {
        logMessage("Calling handleOffsiteNavigationRequest() | detailPoi: $selected")
        routeUserToExternalNavigation(selected)
    }

    private fun deleteSavedLocation(item: WayfindingDetailItemUi): Job =
        viewModelScope.launch {
            savedLocationRepository.removePlace(item)
        }

    /**
     * Membership is checked with equals against the repository's current list. A match is removed;
     * otherwise the place is added.
     */
    private fun toggleSavedLocation(place: WayfindingDetailItemUi) {
        if (savedLocationRepository.getPlacesFlow().value.contains(place)) {
            deleteSavedLocation(place)
        } else {
            saveSavedLocation(place)
        }
    }

    /**
     * Takes a snapshot of the data manager's service filters at call time.
     */
    private fun fetchAvailableOffSiteQuickLinks() {
        logMessage("Calling fetchAvailableOffSiteQuickLinks()...")
        quickLinks.value = locationRepository.serviceFilters.value
    }

    /**
     * busyState covers only the write to the request slot. The navigation itself is run by the
     * init collector.
     */
    private fun navigateToItem(item: WayfindingDetailItemUi): Job =
        viewModelScope.launch {
            busyState.wrap {
                navigationItemState.value = item
            }
        }

    /**
     * Takes a snapshot of the data manager's category filters at call time.
     */
    private fun fetchAvailableOnSiteQuickLinks() {
        logMessage("Calling fetchAvailableOnSiteQuickLinks()...")
        quickLinks.value = locationRepository.categoryFilters.value
    }

    /**
     * A null term still runs the search but is not added to the history.
     */
    private fun searchLocations(term: String?): Job =
        viewModelScope.launch {
            locationRepository.search(term)
            // The default sheet lists the recent terms while its search field has focus.
            term?.let { searchHistoryRepository.saveWayfindingSearch(it) }
        }

    /**
     * Fetches without a position, unlike fetchLocationsNear.
     */
    private suspend fun fetchLocations() {
        loadingState.wrap {
            logMessage("Calling fetchLocations()...")
            locationsRepository.fetchGozioLocations()
        }
    }

    /**
     * Shares the deep link built from the item's id.
     */
    private fun shareLocation(item: WayfindingDetailItemUi) {
        shareText(generateDeepLinkForSharing(item))
    }

    /**
     * Off-site counterpart of fetchOnSiteLocationData. It switches the quick links to service
     * filters and recomputes the recents.
     */
    internal fun fetchOffSiteLocationData() {
        logMessage("Calling fetchOffSiteLocationData()...")
        fetchAvailableOffSiteQuickLinks()
        getRecentlyViewed()
    }

    /**
     * Only LocationSelected is handled, and every other screen event is ignored. Unlike the map
     * and search handlers, it does not ask for on-site data.
     */
    fun onWayfindingUiEvent(event: WayfindingScreenEvent) {
        if (event is WayfindingScreenEvent.LocationSelected) {
            logMessage("Received WayfindingUiEvent.OnLocationSelected")
            updateSelectedLocation(
                locationUi = event.location,
                shouldFetchOnsiteLocationData = false,
                shouldResetPreviousLocationValues = true,
            )
        }
    }

    /**
     * Routes map-screen events. The three site, building and floor cases first clear the POI
     * selection before changing context.
     */
    fun onWayfindingGozioEvent(event: WayfindingMapUiEvent) {
        when (event) {
            is WayfindingMapUiEvent.OnLocationSelected -> {
                logMessage("Received WayfindingGozioUiEvent.OnLocationSelected")
                setSelectedDetailId(null)
                updateSelectedLocation(event.selected)
            }

            is WayfindingMapUiEvent.OnSetBuilding -> {
                logMessage("Received WayfindingGozioUiEvent.OnSetBuilding")
                setSelectedDetailId(null)
                selectBuilding(event.building)
            }

            is WayfindingMapUiEvent.OnSetFloor -> {
                logMessage("Received WayfindingGozioUiEvent.OnSetFloor")
                setSelectedDetailId(null)
                selectFloor(event.floor)
            }

            is WayfindingMapUiEvent.OnParking -> {
                // Opens the sheet on the saved spot when one exists; otherwise it opens on
                // selection.
                parkingSheetState.value = if (currentParkingSpot.value != null) {
                    SheetState.Saved
                } else {
                    SheetState.SelectionFromDefault
                }
            }

            is WayfindingMapUiEvent.OnExit -> {
                logMessage("Received WayfindingGozioUiEvent.OnExit")
                navigateToRoot()
            }

            is WayfindingMapUiEvent.GozioMapViewEvent -> {
                logMessage("Received WayfindingGozioUiEvent.GozioMapViewEvent")
                when (val mapEvent = event.gozioMapViewEvent) {
                    is com.evvera.ui.events.MapEvent.OnInIt -> {
                        // These ids are computed only for the log line. onMapInitialized reads the
                        // map data again itself.
                        val siteId = mapDataState.value?.mapLocationSiteId ?: 1
                        val buildingId = mapDataState.value?.mapLocationBuildingId ?: 1
                        val floorId = mapDataState.value?.mapLocationFloorId ?: DEFAULT_FLOOR_ID_VALUE
                        val poiKey = mapDataState.value?.mapLocationPoiKey ?: "cobb_1_default_poi"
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
                        // A manual map move stops the map from following the user.
                        mapState.value.centerMapOnUser(false)
                    }

                    is com.evvera.ui.events.MapEvent.OnMapFocusChange -> {
                        logMessage("Received WayfindingGozioUiEvent.GozioMapViewEvent.OnMapFocusChange")
                        // Keeps the map state's current building and floor in step with the
                        // focused map.
                        mapState.value.updateCurrentFloor(mapEvent.mapId.mapBuildingId, mapEvent.mapId.mapFloorId)
                    }

                    is com.evvera.ui.events.MapEvent.OnPoiLabelSelected -> {
                        logMessage("Received WayfindingGozioUiEvent.GozioMapViewEvent.OnPoiLabelSelected")
                        // Label taps go through the de-duplication in processGozioMapMarkerEvent.
                        processGozioMapMarkerEvent(mapEvent.poiMapId)
                    }
                }
            }

            is WayfindingMapUiEvent.LifecycleEvent -> {
                logMessage("Recieved WayfindingGozioUiEvent.LifecycleEvent")
                // Only pause and resume act: pause stops the location service and resume restarts
                // it. The other lifecycle events are just logged.
                when (event.lifecycleEvent) {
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

    /**
     * Routes search-screen events. A selected location here uses updateSelectedLocation's
     * defaults, so the old selection is reset and on-site data is fetched.
     */
    fun onWayfindingSearchEvent(event: MapScreenEvent) {
        when (event) {
            is MapScreenEvent.OnExit -> {
                logMessage("Received WayfindingSearchUiEvent.OnExit")
                navigateToRoot()
            }

            is MapScreenEvent.OnGetCurrentLocation -> {
                logMessage("Received WayfindingSearchUiEvent.OnGetCurrentLocation")
                getUsersCurrentLocation()
            }

            is MapScreenEvent.OnLocationSelected -> {
                logMessage("Received WayfindingSearchUiEvent.OnLocationSelected")
                updateSelectedLocation(event.selected)
            }

            is MapScreenEvent.OnLocationMarkerSelected -> {
                logMessage("Received WayfindingSearchUiEvent.OnLocationMarkerSelected")
                // A null marker is ignored, so the previous marker stays selected.
                event.selected?.let { updateSelectedLocationMarker(it) }
            }
        }
    }

    /**
     * Routes parking-sheet events. Saving and navigating with a null parking lot do nothing.
     */
    fun onParkingEvent(event: ParkingLotEvent) {
        when (event) {
            is ParkingLotEvent.OnDeleteParkingLotPrompt -> {
                Timber.d("Handle OnClearParkingLot in future story...")
            }

            is ParkingLotEvent.OnClearParkingLotPrompt -> {
                // This only opens the confirmation; OnDeleteParkingLot performs the clearing.
                dialogState.value = DialogState.ConfirmClearParking
            }

            is ParkingLotEvent.OnDeleteParkingLot -> {
                clearParkingLot()
            }

            is ParkingLotEvent.OnCancelEditParkingLot -> {
                // Cancelling an edit returns the sheet to the saved spot.
                parkingSheetState.value = SheetState.Saved
            }

            is ParkingLotEvent.OnEditParkingLot -> {
                Timber.d("Handle OnEditParkingLot in future story...")
                parkingSheetState.value = SheetState.SelectionFromEdit
            }

            is ParkingLotEvent.OnSaveParkingLot -> {
                event.parkingLot?.let { handleParkingItem(it) }
            }

            is ParkingLotEvent.OnNavigateToParkingLot -> {
                event.parkingLot?.let { navigateToItem(it) }
            }

            is ParkingLotEvent.OnResetParkingSheetState -> {
                parkingSheetState.value = SheetState.Hidden
                // Hiding the sheet re-applies the map selection from selectedDetailState.
                updateMapSelectedPoi()
            }

            is ParkingLotEvent.OnResetParkingLotDialogState -> {
                dialogState.value = DialogState.None
            }
        }
    }

    /**
     * Routes bottom-sheet events. BackEvent and IndoorMapClicked are only logged.
     */
    fun onSheetsEvent(event: WayfindingEvent) {
        when (event) {
            is WayfindingEvent.BackEvent -> {
                logMessage("Received WayfindingSheetsUiEvent.OnBack")
            }

            is WayfindingEvent.DialClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnDialClicked")
                dialPhone(event.phoneNumber)
            }

            is WayfindingEvent.FilterSortSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnFilterSortSelected")
                updateFilterSortOption(event.filterSortOption)
            }

            is WayfindingEvent.IndoorMapClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnIndoorMapClicked")
            }

            is WayfindingEvent.NavigateClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnNavigateClicked")
                navigateToItem(event.selected)
            }

            is WayfindingEvent.QuickLinkSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnQuickLinkSelected")
                // A null quick link passes null to the data manager's category filter.
                locationRepository.setCategoryFilter(event.selected?.name)
            }

            is WayfindingEvent.RecentClearSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnRecentClearSelected")
                clearRecentlyViewed()
            }

            is WayfindingEvent.RecentSearchClearSelected -> {
                clearSearchHistory()
            }

            is WayfindingEvent.RecentLocationSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnRecentLocationSelected")
                updateSelectedLocation(event.selected)
            }

            is WayfindingEvent.SaveClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSaveClicked")
                toggleSavedLocation(event.selected)
            }

            is WayfindingEvent.SavedLocationsUpdated -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSavedSavedLocations")
                saveSavedLocations(event.locations)
            }

            is WayfindingEvent.SearchClearSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSearchClearSelected")
                // Clears only the data manager's selection; the query and results are left alone.
                locationRepository.clearSelection()
            }

            is WayfindingEvent.SearchResultItemSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSearchResultItemSelected")
                val item = event.selectedResultItem
                // The source is NONE when the item is cleared and LIST otherwise. A null item also
                // clears the POI id.
                markerSelectionFlow.value = MarkerSelectionState(
                    item,
                    if (item == null) SelectionSource.NONE else SelectionSource.LIST,
                )
                setSelectedDetailId(item?.id)
            }

            is WayfindingEvent.SearchSubmitted -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSearchSubmitted")
                // The search runs and, for a non-null term, the term is saved.
                searchLocations(event.searchTerm)
            }

            is WayfindingEvent.ShareClicked -> {
                logMessage("Received WayfindingSheetsUiEvent.OnShareClicked")
                shareLocation(event.item)
            }

            is WayfindingEvent.DeleteSavedLocationSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnDeleteSavedLocationSelected")
                deleteSavedLocation(event.savedLocation)
            }

            is WayfindingEvent.SavedLocationSelected -> {
                logMessage("Received WayfindingSheetsUiEvent.OnSavedLocationSelected")
                // Selects the saved place's id directly, without changing the site.
                setSelectedDetailId(event.selected.id)
            }
        }
    }

    /**
     * Only flips the flag; the location service itself keeps running.
     */
    fun onLocationUpdatesDisabled() {
        locationUpdatesEnabled = false
    }

    fun onLocationUpdatesEnabled() {
        locationUpdatesEnabled = true
    }

    /**
     * Waits for a fix first, so userLatLng is current, then launches the nearby fetch without
     * waiting for it, and finally sets the screen state. The whole sequence runs under
     * loadingState with a 2000L argument.
     */
    suspend fun refreshStateBasedOnSelectedLocation(locationUi: WayfindingLocationUI? = selectedLocationState.value) {
        loadingState.wrap(2000L) {
            logMessage("Calling refreshStateBasedOnSelectedLocation() | locationUi:$locationUi")
            requestCurrentLocation()
            fetchLocationsNear(locationUi?.latLong)
            refreshMapStateBasedOnSelectedLocation()
        }
    }

    /**
     * Sets the site and, when siteId is above 0, selects that id as the POI. A value of 0 or below
     * only sets the site.
     */
    fun selectLocationWhenReady(
        locationUi: WayfindingLocationUI?,
        siteId: Int,
    ): Job =
        viewModelScope.launch {
            loadingState.wrap {
                // Ready: the data manager's campus, which it loads as it starts, has arrived.
                locationRepository.campus.first { it != null }
                // The true flag asks the data manager to fetch on-site data.
                locationRepository.setSiteLocation(locationUi, true)
                if (siteId > 0) locationRepository.selectPoi(siteId)
            }
        }
}
