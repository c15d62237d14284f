/*
 * Holds the wayfinding state as a set of StateFlows: the campus catalog, the map selection, the
 * search query and category filter, and values derived from them. selectPoi, selectBuilding,
 * selectFloor and setSiteLocation resolve ids against the campus catalog, then pass them to
 * updateMapSelection, which merges them into the single MapDataState. The derived flows are built
 * with combine and stateIn on the injected AppCoroutineScope, so they recompute whenever an input
 * emits. On construction the manager launches a reload, a collector of repository location updates
 * and a collector of its own map state.
 */
package org.galmero.physicianfinder.data.manager

import com.prinelio.ips.config.GZMSiteRegion
import com.prinelio.map.GZMPlaceMapId
import com.evvera.model.domain.Building
import com.evvera.model.domain.Floor
import com.evvera.model.domain.PointOfInterest
import com.evvera.model.domain.Site
import com.evvera.util.filterSearchable
import com.evvera.util.withoutLandmarks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.common.TravelType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem
import org.galmero.physicianfinder.data.repository.WayfindingSource
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.domainmodels.mapper.poiToDetailUi
import org.galmero.physicianfinder.ui.domainmodels.mapper.siteToDetailUi
import org.galmero.physicianfinder.ui.util.normalizeSpaces
import timber.log.Timber

/**
 * Central source of truth for wayfinding state — campus data, map selection,
 * floors, search and category filters.
 */
class WayfindingDataManagerImpl : WayfindingDataManager, KoinComponent {
    /**
     * Injected lazily by Koin, and used as the coroutine scope for every stateIn and launch in
     * this class.
     */
    private val dispatchers: AppCoroutineScope by inject()
    /**
     * Supplies the location updates collected in init and the cache that reload clears.
     */
    private val repository: WayfindingSource by inject()

    /** Campus data (sites, buildings, floors and POIs) received from the repository. */
    internal val siteMapData = MutableStateFlow<com.evvera.model.domain.SiteCatalog?>(null)

    /**
     * Declared before mapDataState and the combine-based flows because property initializers run
     * top to bottom, and those flows read it during construction. Only updateMapSelection writes
     * it.
     */
    private val mutableMapDataState = MutableStateFlow<MapDataState?>(null)

    /** Canonical map interaction state (site → building → floor → POI, user-initiated). */
    override val mapDataState: StateFlow<MapDataState?> = mutableMapDataState

    /**
     * Backing flows for allPois, selectedBuilding, selectedFloor and detailItem. No method in this
     * class assigns them, but because they are internal, other code in the module can.
     */
    internal val mutableAllPois = MutableStateFlow<List<POIDetailUi>>(emptyList())
    internal val mutableSelectedBuilding = MutableStateFlow<WayfindingBuildingUi?>(null)
    internal val mutableSelectedFloor = MutableStateFlow<WayfindingFloorUI?>(null)
    internal val mutableDetailItem = MutableStateFlow<WayfindingDetailItemUi?>(null)
    /**
     * Both quick-link lists are built once at construction and are never reassigned here.
     */
    private val mutableServiceFilters = MutableStateFlow(buildServiceFilters())
    private val mutableCategoryFilters = MutableStateFlow(buildCategoryFilters())

    /** Floor names keyed by map floor id. */
    override val floorNames: StateFlow<Map<Int, String>> =
        campus.map { catalog ->
            catalog?.sites.orEmpty()
                .flatMap { site -> site.buildings }
                .flatMap { building -> building.mapFloors }
                .mapNotNull { floor -> floor.mapFloorId?.let { id -> id to floor.name.orEmpty() } }
                .toMap()
        }.stateIn(dispatchers, SharingStarted.Eagerly, emptyMap())

    /**
     * Floors of the selected building in the current site; falls back to the
     * site's first building when none matches.
     */
    override val floors: StateFlow<List<WayfindingFloorUI>> =
        combine(selectedBuilding, mapDataState) { building, state ->
            val buildings = state?.gozioMapData?.sites?.firstOrNull()?.buildings
                ?: return@combine emptyList()
            // Matches the selected building's buildingId against each building's map building id.
            // Only the first site of gozioMapData is searched, which holds just the resolved site
            // that updateMapSelection stored. When nothing matches, the first building is used, so
            // a site change still yields floors.
            val rawBuilding = buildings.firstOrNull {
                it.mapLocation?.mapBuildingId == building?.buildingId
            } ?: buildings.firstOrNull()
            // A floor with a null name gets the empty string as its label, because parseFloorLabel
            // finds no match in it.
            rawBuilding?.mapFloors?.map { floor ->
                WayfindingFloorUI(
                    id = floor.mapFloorId,
                    floorId = floor.mapFloorId,
                    uiTag = parseFloorLabel(floor.name ?: ""),
                    name = floor.name
                )
            } ?: emptyList()
        }.stateIn(dispatchers, SharingStarted.Lazily, emptyList())

    /** Region of the active site. */
    override val siteRegion: StateFlow<GZMSiteRegion?> =
        combine(mapDataState, campus) { state, catalog ->
            SiteRegionResolver()(state, catalog)
        }.stateIn(dispatchers, SharingStarted.Lazily, null)

    /**
     * Declared before searchResults, whose combine reads them while the object is constructed;
     * placed below it, they would still be null at that point. searchResults returns every POI
     * when both flows are null or empty. Otherwise a category first narrows the list through
     * filterByCategory, and the query is applied after that.
     */
    private val mutableSearchQuery = MutableStateFlow<String?>(null)
    private val mutableCategoryFilter = MutableStateFlow<String?>(null)

    /** POIs of the current site narrowed by the search query and the category filter. */
    override val searchResults: StateFlow<List<POIDetailUi>> =
        combine(allPois, mutableSearchQuery, mutableCategoryFilter) { pois, query, category ->
            if (category.isNullOrEmpty() && query.isNullOrEmpty()) pois
            else filterByQuery(
                query,
                category?.let { filterByCategory(it) } ?: pois
            )
        }.stateIn(dispatchers, SharingStarted.Lazily, emptyList())

    /** Parking POIs for the current site. */
    override val parkingPois: StateFlow<List<POIDetailUi>> =
        combine(allPois, mapDataState) { pois, state ->
            val current = state?.uniqueSiteId ?: 0
            // A missing uniqueSiteId counts as 0, so no parking POIs are exposed until a site with
            // a positive id is selected. After that, the POIs matching the literal query "parking"
            // in filterByQuery are sorted by title.
            if (current <= 0) emptyList()
            else filterByQuery("parking", pois).sortedBy { it.title }
        }.stateIn(dispatchers, SharingStarted.Lazily, emptyList())

    /**
     * Read-only view of siteMapData. Every find helper reads it through campus.value, so each sees
     * only the catalog received so far and returns null before one arrives.
     */
    override val campus: StateFlow<com.evvera.model.domain.SiteCatalog?>
        get() = siteMapData

    /** All POIs of the selected site (site-level POIs + building POIs). */
    override val allPois: StateFlow<List<POIDetailUi>>
        get() = mutableAllPois

    override val selectedBuilding: StateFlow<WayfindingBuildingUi?>
        get() = mutableSelectedBuilding

    override val selectedFloor: StateFlow<WayfindingFloorUI?>
        get() = mutableSelectedFloor

    override val detailItem: StateFlow<WayfindingDetailItemUi?>
        get() = mutableDetailItem

    override val serviceFilters: StateFlow<List<WayfindingQuickLinkItem>>
        get() = mutableServiceFilters

    override val categoryFilters: StateFlow<List<WayfindingQuickLinkItem>>
        get() = mutableCategoryFilters

    override val searchQuery: StateFlow<String?>
        get() = mutableSearchQuery

    override val categoryFilter: StateFlow<String?>
        get() = mutableCategoryFilter

    /**
     * The init block comes after every property, so all flows exist before these coroutines start.
     * It launches three independent coroutines. collectLatest cancels a handler that is still
     * running when a newer value arrives.
     */
    init {
        dispatchers.launch { reload() }

        dispatchers.launch {
            repository.getLocationUpdates().collectLatest(DomainModelCollector(this@WayfindingDataManagerImpl))
        }

        dispatchers.launch {
            mapDataState.collectLatest(WayfindingCollector(this@WayfindingDataManagerImpl))
        }
    }

    /**
     * Resets only the search query and the category filter, so searchResults falls back to all
     * POIs. The map selection in mapDataState is left untouched.
     */
    override fun clearSelection() {
        mutableSearchQuery.value = null
        mutableCategoryFilter.value = null
    }

    override fun search(query: String?) {
        mutableSearchQuery.value = query
    }

    override fun setCategoryFilter(category: String?) {
        mutableCategoryFilter.value = category
    }

    /**
     * Merges the given ids into the current MapDataState. A null argument keeps the current value,
     * and clearPoi drops the POI id and key. The site default POI and gozioMapData are recomputed
     * from the resolved map site id on every call. A value of 0 is not null, so it overwrites the
     * current value.
     */
    override suspend fun updateMapSelection(
        uniqueSiteId: Int?,
        mapSiteId: Int?,
        uniqueBuildingId: Int?,
        mapBuildingId: Int?,
        mapFloorId: Int?,
        uniquePoiId: Int?,
        poiKey: String?,
        isUserInitiated: Boolean,
        clearPoi: Boolean,
    ) {
        val currentState = mutableMapDataState.value
        val resolvedMapSiteId = mapSiteId ?: currentState?.mapLocationSiteId
        // clearPoi overrides both the passed POI id and the stored one.
        val uniqueOrPrevPoiId = if (clearPoi) null else (uniquePoiId ?: currentState?.uniquePoiId)
        val resolvedPoiKey = if (clearPoi) null else (poiKey ?: currentState?.mapLocationPoiKey)

        // A catalog holding only the resolved site. It is null when no map site id is known or
        // when no campus site has that id. floors and loadSiteDetail read only this single-site
        // catalog.
        val gozioMapData = resolvedMapSiteId?.let { id ->
            findSiteByMapId(id)?.let { com.evvera.model.domain.SiteCatalog(listOf(it)) }
        }

        if (currentState != null) {
            mutableMapDataState.value = currentState.copy(
                uniqueSiteId = uniqueSiteId ?: currentState.uniqueSiteId,
                mapLocationSiteId = resolvedMapSiteId,
                uniqueBuildingId = uniqueBuildingId ?: currentState.uniqueBuildingId,
                mapLocationBuildingId = mapBuildingId ?: currentState.mapLocationBuildingId,
                mapLocationFloorId = mapFloorId ?: currentState.mapLocationFloorId,
                uniquePoiId = uniqueOrPrevPoiId,
                mapLocationPoiKey = resolvedPoiKey,
                isUserInitiated = if (resolvedPoiKey == currentState.mapLocationPoiKey) {
                    // The user-initiated flag changes only when the POI key changes. Example: the
                    // state holds key "k1" with the flag true; selectFloor passes no key, so the
                    // key resolves to "k1" again and the flag stays true whatever value is passed.
                    currentState.isUserInitiated
                } else isUserInitiated,
                currentSiteDefaultPoi = resolvedMapSiteId?.let { id -> findPoiForSite(id) },
                gozioMapData = gozioMapData
            )
        } else {
            // With no prior state there is nothing to fall back on, so the arguments are stored as
            // given and isUserInitiated is used directly.
            mutableMapDataState.value = MapDataState(
                uniqueSiteId = uniqueSiteId,
                mapLocationSiteId = resolvedMapSiteId,
                uniqueBuildingId = uniqueBuildingId,
                mapLocationBuildingId = mapBuildingId,
                mapLocationFloorId = mapFloorId,
                uniquePoiId = uniqueOrPrevPoiId,
                mapLocationPoiKey = resolvedPoiKey,
                isUserInitiated = isUserInitiated,
                currentSiteDefaultPoi = resolvedMapSiteId?.let { findPoiForSite(it) },
                gozioMapData = gozioMapData
            )
        }
    }

    override suspend fun selectFloor(
        floor: WayfindingFloorUI,
    ) {
        // The floor's floorId and its id both come from the same mapFloorId, and floorId is what
        // gets stored as the map floor id.
        updateMapSelection(mapFloorId = floor.floorId)
    }

    override suspend fun setSiteLocation(
        siteLocation: WayfindingLocationUI?,
        isUserInitiated: Boolean,
    ) {
        // A null location or siteId becomes 0, which findSiteByMapId treats as a real id. If no
        // site has map id 0, the site lookup returns null and null site ids are passed on.
        val mapSiteId = siteLocation?.siteId ?: 0
        val site = findSiteByMapId(mapSiteId)
        // Building, floor and POI are all taken from the site's default destination POI, not from
        // the location passed in.
        val building = findBuildingForSite(mapSiteId)
        val floor = findFloorForSite(mapSiteId)
        val poi = findPoiForSite(mapSiteId)
        updateMapSelection(
            uniqueSiteId = site?.id,
            mapSiteId = site?.mapLocation?.mapSiteId,
            uniqueBuildingId = building?.id,
            mapBuildingId = building?.mapLocation?.mapBuildingId,
            mapFloorId = floor?.mapFloorId,
            uniquePoiId = poi?.id,
            poiKey = poi?.mapLocation?.mapKey,
            isUserInitiated = isUserInitiated
        )
    }

    override suspend fun selectBuilding(
        building: WayfindingBuildingUi,
    ) {
        // The owning site is the first one whose buildingPlaceIds contain the building's
        // buildingId, and a null buildingId is looked up as 0. Floor and POI then come from that
        // site's default destination. No site ids are passed, so the site fields keep the values
        // that updateMapSelection's parameters default to.
        val site = findSiteForBuildingByMapId(building.buildingId ?: 0)
        val mapSiteId = site?.mapLocation?.mapSiteId ?: 0
        val floor = findFloorForSite(mapSiteId)
        val poi = findPoiForSite(mapSiteId)

        updateMapSelection(
            uniqueBuildingId = building.id,
            mapBuildingId = building.buildingId,
            mapFloorId = floor?.mapFloorId,
            uniquePoiId = poi?.id,
            poiKey = poi?.mapLocation?.mapKey
        )
    }

    override suspend fun selectPoi(poiId: Int?) {
        // A null id reaches updateMapSelection with clearPoi set, which drops the POI id and key.
        if (poiId == null) {
            updateMapSelection(clearPoi = true)
            return
        }
        // An id that is absent from the campus returns without changing the state or writing a
        // log.
        val poi = findPoiById(poiId) ?: return
        val site = findSiteByMapId(poi.mapLocation?.mapSiteId ?: 0)

        // Fallback building and floor come from the site's default destination.
        val defaultBuildingId = poi.mapLocation?.mapSiteId?.let { mapSiteId ->
            findPoiForSite(mapSiteId)?.mapLocation?.mapBuildingId ?: 0
        }
        val defaultFloorId = poi.mapLocation?.mapSiteId?.let { mapSiteId ->
            findFloorForSite(mapSiteId)?.mapFloorId ?: 0
        }

        // Building resolution order: the POI's own map building id when positive, else the
        // building of the site's default destination, else 0. Example: a POI with mapBuildingId 0,
        // on a site whose default destination is in building 12, looks up building 12. The floor
        // on the next lines follows the same order.
        val building = findBuildingByMapId(
            mapBuildingId = poi.mapLocation?.mapBuildingId?.takeIf { it > 0 } ?: defaultBuildingId ?: 0
        )
        // When no building is found, the POI's raw id is stored anyway, and 0 is stored rather
        // than null. Both this id and the floor id therefore overwrite the previous values instead
        // of keeping them.
        val resolvedBuildingId = building?.mapLocation?.mapBuildingId ?: poi.mapLocation?.mapBuildingId ?: 0
        val mapFloorId = poi.mapLocation?.mapFloorId?.takeIf { it > 0 } ?: defaultFloorId ?: 0
        val mapKey = poi.mapLocation?.mapKey

        // Logs each resolution input next to its result.
        Timber.d(
            "onPoiSelectedById(%d) | site=%s | poiBld=%d | defBld=%d | selBld=%s | resolvedBld=%d | poiFlr=%d | defFlr=%d | resolvedFlr=%d | poi=%s",
            poiId,
            site?.mapLocation?.mapSiteId,
            poi.mapLocation?.mapBuildingId ?: 0,
            defaultBuildingId,
            building?.id?.toString() ?: "null",
            resolvedBuildingId,
            poi.mapLocation?.mapFloorId ?: 0,
            defaultFloorId,
            mapFloorId,
            poi
        )
        updateMapSelection(
            uniqueSiteId = site?.id,
            mapSiteId = site?.mapLocation?.mapSiteId,
            uniqueBuildingId = building?.id,
            mapBuildingId = resolvedBuildingId,
            mapFloorId = mapFloorId,
            uniquePoiId = poi.id,
            poiKey = mapKey
        )
    }

    override suspend fun loadSiteDetail(
        location: WayfindingLocationUI?,
    ): SiteDetailUi? {
        if (location == null) return null
        // Searches only the single-site catalog of the current selection, matching on unique id
        // against location.id. A location outside the selected site therefore yields null.
        val site = mapDataState.value?.gozioMapData
            ?.sites
            ?.firstOrNull { it.id == location.id }
        return site?.siteToDetailUi(locationUi = location)
    }

    override suspend fun reload() {
        val currentCampus = siteMapData.value
        // Returns early when a catalog with sites is loaded. It also returns when the catalog's
        // sites list is null, because the safe call yields null and null is not true. Only a
        // missing catalog or an empty sites list clears the repository's wayfinding cache.
        if (currentCampus != null && currentCampus.sites?.isEmpty() != true) return
        repository.clearWayfindingCache()
    }

    override suspend fun resolvePoi(
        place: GZMPlaceMapId,
    ): POIDetailUi? {
        // With no catalog received there is nothing to resolve against, so it returns null;
        // otherwise the catalog's findPoiDetail does the lookup.
        val catalog = siteMapData.value ?: return null
        return catalog.findPoiDetail(place)
    }

    suspend fun findPoiById(poiId: Int): PointOfInterest? {
        val sites = campus.value?.sites ?: return null
        // Searches every site, checking building POIs before site-level POIs, and returns the
        // first POI with the id. A later POI with the same id is never reached.
        return sites.flatMap { site -> site.buildings.flatMap { it.pois } + site.pois }
            .firstOrNull { it.id == poiId }
    }

    /**
     * Debug-only dump of the state and the entities it resolves to; it changes nothing.
     */
    internal fun logMapDataState(state: MapDataState?) {
        Timber.d("MapDataState | wayfindingDataManager.mapDataState: $state")
        if (state == null) return
        Timber.d("MapDataState | currentSite: ${state.findSite()?.name}")
        Timber.d("MapDataState | currentBuilding: ${state.findBuilding()?.name}")
        Timber.d("MapDataState | currentFloor: ${state.findFloor()?.name}")
        Timber.d("MapDataState | currentPoi: ${state.findPointOfInterest()?.name}")
        Timber.d("MapDataState | total PIOs: ${state.getPointsOfInterest().size}")
        Timber.d("MapDataState | isUserInitiated: ${state.isUserInitiated}\n")
    }

    /** Floor of the site's default destination POI. */
    suspend fun findFloorForSite(mapSiteId: Int): Floor? {
        val mapSite = findSiteByMapId(mapSiteId)
        // The default destination is searched among the building POIs of every site, but its
        // building and floor must exist within this site, or the result is null.
        val defaultDest = campus.value?.sites
            ?.flatMap { site -> site.buildings }
            ?.flatMap { building -> building.pois }
            ?.firstOrNull { poi -> poi.id == mapSite?.defaultDestinationPlaceId }
        val buildingMapId = defaultDest?.mapLocation?.mapBuildingId
        val floorMapId = defaultDest?.mapLocation?.mapFloorId
        return mapSite?.buildings?.firstOrNull { it.mapLocation?.mapBuildingId == buildingMapId }
            ?.mapFloors?.firstOrNull { it.mapFloorId == floorMapId }
    }

    /** Short floor label: the floor number, or the first letter of the name. */
    private fun parseFloorLabel(input: String): String {
        // Lowercasing first lets "Floor" match the literal "floor". find returns the leftmost
        // match, so "floor N" wins only when it starts at the first word. "Floor 3" gives "3",
        // "Ground Level" gives "G", "Level 2 Floor 4" gives "L", "floor B" gives "F" and "" gives
        // "".
        val regex = "(?:floor (\\d+))|(\\b\\w)".toRegex()
        val match = regex.find(input.lowercase()) ?: return ""
        val groupOne =
            match.groups[1]?.value.orEmpty()
        val groupTwo =
            match.groups[2]?.value.orEmpty()
        return (groupOne.ifEmpty { groupTwo }).uppercase()
    }

    /** Building of the site's default destination POI. */
    suspend fun findBuildingForSite(mapSiteId: Int): Building? {
        val originSite = findSiteByMapId(mapSiteId)
        val pid = findPoiForSite(mapSiteId)?.mapLocation?.mapBuildingId
        return originSite?.buildings?.firstOrNull { it.mapLocation?.mapBuildingId == pid }
    }

    /** Default destination POI of the site. */
    suspend fun findPoiForSite(mapSiteId: Int): PointOfInterest? {
        val mapSite = findSiteByMapId(mapSiteId)
        val sites = campus.value?.sites ?: return null
        // As in findFloorForSite, the default destination is searched among the building POIs of
        // all sites, and site-level POIs are not considered.
        return sites.flatMap { site -> site.buildings }
            .flatMap { building -> building.pois }
            .firstOrNull { it.id == mapSite?.defaultDestinationPlaceId }
    }

    suspend fun findSiteByMapId(mapSiteId: Int): Site? {
        val sites = campus.value?.sites ?: return null
        // Returns the first site whose map site id matches; it is null while the campus has not
        // arrived.
        return sites.firstOrNull { it.mapLocation?.mapSiteId == mapSiteId }
    }

    suspend fun findSiteForBuildingByMapId(mapBuildingId: Int): Site? {
        val sites = campus.value?.sites ?: return null
        // Matches on membership in buildingPlaceIds rather than on each building's own map
        // location.
        return sites.firstOrNull { it.buildingPlaceIds.contains(mapBuildingId) }
    }

    suspend fun findBuildingByMapId(mapBuildingId: Int): Building? {
        val sites = campus.value?.sites ?: return null
        // Searches the buildings of every site and returns the first match.
        return sites.flatMap { site ->
            site.buildings
        }.firstOrNull { it.mapLocation?.mapBuildingId == mapBuildingId }
    }

    /**
     * The service quick links set only a name and an image; no search tag pattern is given here.
     */
    private fun buildServiceFilters() = listOf(
        WayfindingQuickLinkItem(
            name = "Hospital",
            imageAsset = R.drawable.wayfinding_hospital,
        ),
        WayfindingQuickLinkItem(
            name = "Primary",
            imageAsset = R.drawable.wayfinding_primary,
        ),
        WayfindingQuickLinkItem(
            name = "Quick",
            imageAsset = R.drawable.wayfinding_quick,
        ),
        WayfindingQuickLinkItem(
            name = "Urgent",
            imageAsset = R.drawable.wayfinding_urgent,
        ),
    )

    /** Category quick links with their map search tag patterns. */
    private fun buildCategoryFilters() = listOf(
        WayfindingQuickLinkItem(
            uiTag = "#%s_amenities_search",
            name = "Amenities",
            imageAsset = R.drawable.wayfinding_amenities,
        ),
        WayfindingQuickLinkItem(
            uiTag = "#%s_food_search",
            name = "Food",
            imageAsset = R.drawable.wayfinding_food,
        ),
        WayfindingQuickLinkItem(
            uiTag = "#%s_info_search",
            name = "Info & Reg",
            imageAsset = R.drawable.wayfinding_info,
        ),
        WayfindingQuickLinkItem(
            uiTag = "#%s_restroom_search",
            name = "Restroom",
            imageAsset = R.drawable.wayfinding_restroom,
        ),
    )

    /**
     * "Amenities" keeps the POIs that match none of the other categories;
     * the other categories keep the POIs whose title or categories match their terms.
     */
    private fun filterByCategory(
        selectedCategoryFilter: String
    ): List<POIDetailUi> {
        Timber.d("Calling filterByCategory() | selectedCategoryFilter:$selectedCategoryFilter")

        // Amenities has no terms of its own; it is defined as the complement of these three lists.
        val termsToCategories: Map<String, List<String>> = mapOf(
            "Food" to listOf("food", "vending", "cafe", "cafeteria", "coffee"),
            "Info & Reg" to listOf("info", "information", "check-in", "registration", "admissions"),
            "Restroom" to listOf("restroom", "rest room", "bathroom", "toilet"),
        )

        // For Amenities this keeps all three keys. Only the Amenities branch reads the list.
        val categoryList = termsToCategories.keys.filter { it != selectedCategoryFilter }

        fun filteredBySelection(poi: POIDetailUi): Boolean {
            // Categories and title are lowercased and split on non-word characters, so each term
            // is compared with single words.
            val normalizedCategories = poi.getCategories().orEmpty()
                .flatMap { it.lowercase().split(Regex("\\W+")) }

            val words = poi.title.lowercase()
                .split(Regex("\\W+"))

            // A term matches when any word contains it as a substring. Example: the title
            // "Cafeteria West" splits into "cafeteria" and "west", and "cafeteria" contains
            // "cafe", so the POI counts as Food.
            val matchField: (String) -> Boolean = { term ->
                words.any { it.contains(term) } ||
                        normalizedCategories.any { it.contains(term) }
            }

            // An unknown filter name selects no POI at all.
            return when (selectedCategoryFilter) {
                "Amenities" -> categoryList.isEmpty() || !categoryList.any { category ->
                    termsToCategories[category]
                        .orEmpty()
                        .any(matchField)
                }
                "Info & Reg" -> termsToCategories[selectedCategoryFilter].orEmpty().any(matchField)
                "Restroom" -> termsToCategories[selectedCategoryFilter].orEmpty().any(matchField)
                "Food" -> termsToCategories[selectedCategoryFilter].orEmpty().any(matchField)
                else -> false
            }
        }

        // Filters the current allPois value itself rather than a list passed in.
        return allPois.value.filter(::filteredBySelection)
    }

    private fun filterByQuery(
        rawQuery: String?, pois: List<POIDetailUi>
    ): List<POIDetailUi> {
        Timber.d("Calling filterByQuery() | query: $rawQuery | pois.size${pois.size}")
        // A null or blank query returns the input list unchanged.
        val query = rawQuery?.normalizeSpaces() ?: return pois
        if (query.isBlank()) return pois
        return pois.filter { poi ->
            val poiTitle = poi.title.normalizeSpaces()

            val poiTags = poi.getTags()?.map { tag ->
                tag.normalizeSpaces()
            } ?: emptyList()

            // A POI matches when the query lies inside its title, when its title lies inside the
            // query, or when the query lies inside any of its tags; no lowercasing happens here.
            // Example: the query "Main Lobby" matches a POI titled "Lobby", because the title lies
            // inside the query.
            query in poiTitle || poiTitle in query || poiTags.any { tag ->
                query in tag
            }
        }
    }

    /**
     * Builds the searchable POI list for the site resolved from the current map state. Site-level
     * POIs come first, then each building's POIs, with non-searchable POIs and landmarks removed.
     */
    internal fun collectSitePois(): List<POIDetailUi> {
        // Return an empty list if there's no site selected.
        val site = mapDataState.value?.findSite() ?: return emptyList()
        val rawSitePois = site.pois.filterSearchable().withoutLandmarks()

        // Both lists use the site's display address.
        val addr = site.displayAddress
        val sitePoiInfo = rawSitePois.map { poi ->
            poi.poiToDetailUi(
                siteName = site.name,
                address1 = addr?.street,
                address2 = "${addr?.city}, ${addr?.state} ${addr?.zipcode}",
                suite = formatLocation(poi.mapLocation, null),
                travelType = TravelType.Undetermined
            )
        }

        // Building POIs pass their building to formatLocation, while site-level POIs pass null.
        val buildingPoiInfo = site.buildings.flatMap { building ->
            val bPois = building.pois.filterSearchable().withoutLandmarks()
            bPois.map { poi ->
                poi.poiToDetailUi(
                    siteName = site.name,
                    address1 = addr?.street,
                    address2 = "${addr?.city}, ${addr?.state} ${addr?.zipcode}",
                    suite = formatLocation(poi.mapLocation, building),
                    travelType = TravelType.Undetermined
                )
            }
        }

        // distinctBy keeps the first occurrence, so a POI id present at both levels keeps its
        // site-level entry.
        return (sitePoiInfo + buildingPoiInfo).distinctBy { it.id }
    }
}
