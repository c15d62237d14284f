/*
 * Supplies the wayfinding screens with a list of sites and keeps the downloaded map data package
 * current. Site entries come from a search API queried for two fixed names, fall back to
 * hard-coded entries, and are cached for 30 days; stored entries are also loaded at construction.
 * A map catalog loaded from a local data source is held in a second state flow, and
 * getWayfindingLocations combines both flows into one shared, sorted list whose ids come from that
 * catalog. Map downloads take a zip URL from a discovery API or from preferences, and are skipped
 * when the stored file name and version already match and files are on disk.
 */
package org.galmero.physicianfinder.data.repository

import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import com.evvera.util.LogHelper
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingType
import org.galmero.physicianfinder.compose.util.toAbsoluteUrl
import org.galmero.physicianfinder.data.manager.CacheItem
import org.galmero.physicianfinder.data.manager.CacheManager
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.domainmodels.toWayfindingLocations
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.distanceText

class WayfindingRepository() : WayfindingLocationRepository, KoinComponent {
    /**
     * Collaborators are resolved lazily through Koin on first use, but the cache field below reads
     * remoteConfig during construction, so that dependency is resolved as soon as an instance is
     * built.
     */
    private val coroutineScope: AppCoroutineScope by inject()
    private val remoteConfig: PreferencesRepository by inject()
    private val userLocationSource: LocationStateHolder by inject()
    private val wayfindingApi: SearchRepository by inject()

    private val goziosService: com.evvera.service.ManifestSource by inject()
    private val mapDataStore : com.evvera.data.MapDataSource by inject()
    private val appConfig : ProviderRepository by inject()

    private val discoveryApi: DiscoveryRepository by inject()
    
    /**
     * Holds the location list before catalog ids and sorting are applied; it starts as an empty
     * list, which the compareAndSet in init relies on.
     */
    private val locationsFlow = MutableStateFlow<List<WayfindingLocationUI>>(emptyList())
    /**
     * Null until clearWayfindingCache has loaded a catalog; getWayfindingLocations treats null as
     * "no site matches".
     */
    private val goziosDataFlow = MutableStateFlow<com.evvera.model.domain.SiteCatalog?>(null)

    companion object {
        // Searched in this order; after flattening, the results keep this order until they are
        // sorted.
        private val locationNames = listOf("Galmero West Georgia Medical Center", "Galmero Cobb Medical Center")
        // Maps each display name to the short tag stored as fsTag; a name not in this map gets a
        // null tag.
        private val locationCodes = mapOf("Galmero West Georgia Medical Center" to "wga", "Galmero Cobb Medical Center" to "c")
    }

    /**
     * Entries expire after 1000 * 60 * 60 * 24 * 30 ms, which is 30 days; every read and write in
     * this class uses the key "findMyWayLocations".
     */
    private val cache = CacheManager<List<WayfindingLocationUI>>(1000L * 60 * 60 * 24 * 30, "gozio-cache",remoteConfig)

    /**
     * The two launches run independently with no ordering between them. The second one replaces
     * locationsFlow only while it still equals an empty list, so a list already published by a
     * fetch is not overwritten by stored data; tags are recomputed from the names.
     */
    init {
        coroutineScope.launch {
            clearWayfindingCache()
        }
        coroutineScope.launch {
            cache.loadFromStore("findMyWayLocations", object : TypeToken<CacheItem<List<WayfindingLocationUI>>>() {})?.let { locations ->
                locationsFlow.compareAndSet(emptyList(), locations.map { it.copy(fsTag = locationCodes[it.name]) })
            }
        }
    }

    /**
     * Returns the zip URL paired with its version, or the configured URL paired with a null
     * version. Only the first channel and its first published entry are considered, and every
     * failing step logs a message and falls through to the default: the flag is off, the channel
     * call fails, there is no published entry, there is no manifest URL, the manifest call fails,
     * or there is no zipUrl.
     */
    private suspend fun resolveMapSource(): Pair<String, Int?> {
        val defaultSource = appConfig.getMapDataZipUrl() to null

        if (!FeatureFlags.UseDiscoveryApi.isActive) {
            LogHelper.logWithTag("Discovery API disabled, use remote config values")
            return defaultSource
        }

        // This stays null unless a manifest call succeeds with a zipUrl, in which case the final
        // elvis returns it instead of the default.
        var result: Pair<String, Int?>? = null

        val channels = discoveryApi.getChannels()

        if (channels is ApiResult.Success) {
            val currentChannel = channels.value.channels?.firstOrNull()
            val currentChannelPublished = currentChannel?.published?.firstOrNull()
            val currentChannelPublishedManifestUrl = currentChannelPublished?.manifestUrl

            if (currentChannelPublished == null) {
                LogHelper.logWithTag("No channels found, use remote config values")
            } else if (currentChannelPublishedManifestUrl == null) {
                LogHelper.logWithTag("No manifest url for current channel, use remote config values")
            } else {
                LogHelper.logWithTag("Fetched latest discovery channel | current manifestUrl: $currentChannelPublishedManifestUrl")

                val manifest = discoveryApi.getChannelManifest(currentChannelPublishedManifestUrl)

                if (manifest is ApiResult.Success) {
                    val currentManifestZipUrl = manifest.value.zipUrl
                    if (currentManifestZipUrl != null) {
                        result = currentManifestZipUrl to  manifest.value.version
                        LogHelper.logWithTag("Fetched latest map data zip url: $currentManifestZipUrl")
                    } else {
                        LogHelper.logWithTag("No zip url for current manifest, use remote config values")
                    }
                }
                if (manifest is ApiResult.Failure) {
                    LogHelper.logWithTag("Unable to fetch from manifest zip url, use remote config values")
                }
                if (manifest == null) {
                    LogHelper.logWithTag("No manifest url for current channel, use remote config values")
                }
            }
        }

        if (channels is ApiResult.Failure) {
            LogHelper.logWithTag("Unable to fetch from channels, use remote config values")
        }

        return result ?: defaultSource
    }

    /**
     * Fallback used when a search finds nothing or fails. Only the one wayfinding type checked
     * here combined with an exact name match produces an entry; anything else returns null, which
     * listOfNotNull drops. The -1 ids remain until the catalog provides a site with the same name.
     */
    private fun buildKnownLocation(
        locationName: String?,
        currentUserLatitude: Double?,
        currentUserLongitude: Double?,
        wayfindingType: WayfindingType
    ): WayfindingLocationUI? {
        // Static fallback entries for the known Gozio sites
        return if (wayfindingType == WayfindingType.GOZIO && locationName == "Galmero West Georgia Medical Center") {
            val wayfindingLocation = WayfindingLocationUI(
                id = -1,
                siteId = -1,
                imageUrl = "https://cdn.example/images/location-one.jpg".toAbsoluteUrl(),
                name = "Galmero West Georgia Medical Center",
                address = "100 Sample Street, Springfield, ST, 00000",
                address2 = "",
                phone = "",
                latLong = LatLng(33.032557, -85.0607962),
                distance = distanceText(currentUserLatitude, currentUserLongitude, 33.032557, -85.0607962),
                isPartOfGalmeroGroup = true,
                wayfindingType = wayfindingType,
                fsTag = locationCodes["Galmero West Georgia Medical Center"]
            )

            wayfindingLocation
        } else if (wayfindingType == WayfindingType.GOZIO && locationName == "Galmero Cobb Medical Center") {
            val wayfindingLocation = WayfindingLocationUI(
                id = -1,
                siteId = -1,
                imageUrl = "https://cdn.example/images/location-two.jpg".toAbsoluteUrl(),
                name = "Galmero Cobb Medical Center",
                address = "200 Sample Avenue, Springfield, ST, 00000",
                address2 = "",
                phone = "",
                latLong = LatLng(33.8571113, -84.6062873),
                distance = distanceText(currentUserLatitude, currentUserLongitude, 33.8571113, -84.6062873),
                isPartOfGalmeroGroup = true,
                wayfindingType = wayfindingType,
                fsTag = locationCodes["Galmero Cobb Medical Center"]
            )
            wayfindingLocation
        } else {
            null
        }
    }

    /**
     * Recomputes only the distance text, for cached entries. When lastKnownLocationState is null,
     * both coordinates come from the location holder's current value.
     */
    private fun withDistances(
        lastKnownLocationState: LatLng?,
        wayfindingLocationUIS: List<WayfindingLocationUI>
    ): List<WayfindingLocationUI> {
        val currentUserLatitude = lastKnownLocationState?.latitude ?: userLocationSource.location.value?.latitude
        val currentUserLongitude = lastKnownLocationState?.longitude ?: userLocationSource.location.value?.longitude

        val updatedLocalWayfindingLocations = wayfindingLocationUIS.map {
            it.copy(
                distance = distanceText(
                    currentUserLatitude, currentUserLongitude,
                    it.latLong?.latitude, it.latLong?.longitude
                )
            )
        }
        return updatedLocalWayfindingLocations
    }

    /**
     * Runs one search per name concurrently inside coroutineScope, so an exception thrown by one
     * search cancels the others. awaitAll returns results in the order of the input names, so two
     * names give the first name's entries followed by the second's.
     */
    private suspend fun fetchLocations(
        locations: List<String>,
        type: WayfindingType,
        lastKnownLocation: LatLng?
    ): List<WayfindingLocationUI> = coroutineScope {
        val deferreds = locations.map { item ->
            async {
                val currentUserLatitude = lastKnownLocation?.latitude ?: userLocationSource.location.value?.latitude
                val currentUserLongitude = lastKnownLocation?.longitude ?: userLocationSource.location.value?.longitude

                val response =
                    wayfindingApi.searchLocations(
                        SearchRequest(
                            query = item,
                            facet = Facet(name = "Locations"),
                            includeSuggestions = false,
                            take = 1,
                            searchMode = 1
                        )
                    )

                when(response) {
                    is ApiResult.Success -> {
                        // A null numFound counts as 0, so a successful response that carries no
                        // count also falls back to the hard-coded entry.
                        if ((response.value.numFound ?: 0) > 0) {
                            response.value.toWayfindingLocations(
                                currentUserLatitude = currentUserLatitude,
                                currentUserLongitude = currentUserLongitude,
                                wayfindingType = type
                            )
                        } else {
                            listOfNotNull(buildKnownLocation(item, currentUserLatitude, currentUserLongitude, type))
                        }
                    }
                    is ApiResult.Failure -> {
                        DebugLog.log("Unable to fetch wayfinding location: $item")
                        listOfNotNull(buildKnownLocation(item, currentUserLatitude, currentUserLongitude, type))
                    }
                }
            }
        }
        deferreds.awaitAll().filterNotNull().flatten()
    }


    
    /**
     * Returns two fixed options, neither of them selected; zOrder 1 and 2 set their display order.
     */
    override suspend fun getFilterSortOptions(): List<FilterSortOptionUI> {
        return listOf(
            FilterSortOptionUI(
                zOrder = 1,
                name = "A - Z",
                selected = false),
            FilterSortOptionUI(
                zOrder = 2,
                name = "Time",
                showDivider = true,
                selected = false
            ))
    }

    override suspend fun loadLocations(onSuccessCallback: () -> Unit) {

        val (downloadUrl,version) = resolveMapSource()

        // Takes the last path segment, e.g. ".../maps/site.zip" becomes "site.zip"; this is what
        // gets stored and compared as the file name.
        val updatedLocationId = downloadUrl.substringAfterLast("/")
        val selectedLocationId = getSelectedLocationId()
        val locationCount = getLocationCount() ?: 0
        val manifestDir = File(goziosService.getManifestDirPath())
        // The manifest directory must contain more than one entry, so a directory holding a single
        // file counts as missing data.
        val filesExist = manifestDir.exists() && (manifestDir.listFiles()?.size ?: 0) > 1

        // A null version becomes -1 and a missing stored version becomes 0, so a source without a
        // version never forces a download on its own. Example: version 7 with stored version 7,
        // the same file name and files present skips the download; version 8 or a different file
        // name downloads.
        if ((version ?: -1) <= locationCount && updatedLocationId == selectedLocationId && filesExist) {
            LogHelper.logWithTag("Map data download skipped — latest file already present.")
            return
        }

        // On failure nothing is saved, so the next call still compares against the old values and
        // tries the download again.
        val isSuccess = goziosService.updateMapData(downloadUrl)

        if (!isSuccess) {
            LogHelper.logWithTag("Map download failed — retry on start or wayfinding.")
            return
        }

        // Name and version are saved only after a successful download and before the callback
        // runs.
        remoteConfig.setString("gozio_map_data_file_name",updatedLocationId)
        remoteConfig.setInt("gozio_map_data_file_version", version)

        LogHelper.logWithTag("Map data downloaded — latest file: $updatedLocationId.")

        // Runs only after new data has been downloaded; skipped and failed runs return without
        // calling it.
        onSuccessCallback()
    }

    /**
     * Reads a stored preference that defaults to false; no system permission state is checked.
     */
    override suspend fun hasLocationPermission(): Boolean {
        return remoteConfig.getBoolean("simulatePcapNavigation", false)
    }
    
    override suspend fun setLocationEnabled(enabled: Boolean) {
        remoteConfig.setBoolean("simulatePcapNavigation", enabled)
    }

    /**
     * With the flag off, an empty list is published and the cache is left untouched. A cache hit
     * recomputes distances without any network call; a miss fetches, publishes the tagged list and
     * stores it.
     */
    override suspend fun fetchGozioLocations(lastKnownLocation: LatLng?) {
        if (!FeatureFlags.GozioWayfinding.isActive) {
            locationsFlow.value = emptyList<WayfindingLocationUI>()
            return
        }

        cache.getCachedValue("findMyWayLocations")?.let {
            Timber.d("Gozio Locations | loading from cache...")
            val updatedLocalWayfindingLocations = withDistances(lastKnownLocation, it).map {
                it.copy(fsTag = locationCodes[it.name])
            }
            locationsFlow.value = updatedLocalWayfindingLocations
            return
        }

        Timber.d("Gozio Locations | fetching from api...")
        val fetchedLocations = fetchLocations(locationNames, WayfindingType.GOZIO, lastKnownLocation)
        val wayfindingLocations = fetchedLocations.map {
            it.copy(fsTag = locationCodes[it.name])
        }
        locationsFlow.value = wayfindingLocations

        // Stores the fetched list with the distance text from this call; cache readers recompute
        // distances through withDistances.
        cache.put("findMyWayLocations", fetchedLocations)
    }

    /**
     * Loads the catalog for the configured map key and publishes it, which makes the combine in
     * getWayfindingLocations emit again.
     */
    override suspend fun clearWayfindingCache() {
        val siteCatalog = mapDataStore.loadMapData(appConfig.getMapDataKey())
        goziosDataFlow.value = siteCatalog
    }

    /**
     * Returns the stored map data version that loadLocations compares against.
     */
    override suspend fun getLocationCount(): Int? {
        return remoteConfig.getInt("gozio_map_data_file_version")
    }

    override suspend fun getSelectedLocationId(): String {
         return remoteConfig.getString("gozio_map_data_file_name")
    }

    /**
     * Re-runs the fetch; on a cache hit this only refreshes distances.
     */
    override suspend fun updateLastKnownLocation(lastKnownLocation: LatLng?) {
        fetchGozioLocations(lastKnownLocation)
    }

    /**
     * Memoized so that every caller shares a single upstream collection.
     */
    private var wayfindingLocationsShared: SharedFlow<List<WayfindingLocationUI>>? = null

    override fun getWayfindingLocations(): SharedFlow<List<WayfindingLocationUI>> {
        // The first call builds the flow; later calls return the same instance.
        wayfindingLocationsShared?.let { return it }
        // Locations without a distance fall back to Float.MAX_VALUE, ties are ordered by name
        val locationComparator = Comparator<WayfindingLocationUI> { o1, o2 ->
            val d1: Comparable<*> = o1.distance ?: Float.MAX_VALUE
            val d2: Comparable<*> = o2.distance ?: Float.MAX_VALUE
            val byDistance = compareValues(d1, d2)
            if (byDistance != 0) byDistance else compareValues(o1.name, o2.name)
        }
        // Either flow emitting remaps the list. A location takes the id and mapSiteId of the
        // catalog site whose name matches exactly, otherwise it keeps its own values, so a
        // fallback entry with no match keeps -1. Eagerly starts collecting in the app scope
        // immediately, and replay 1 hands the latest list to new subscribers.
        return combine(locationsFlow, getLocationUpdates()) { locations, status ->
            locations.map { location ->
                val statusLocation = status?.sites?.find { it.name == location.name }
                location.copy(id = statusLocation?.id ?: location.id, siteId = statusLocation?.mapLocation?.mapSiteId ?: location.siteId)
            }.sortedWith(locationComparator)
        }.shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)
            .also { wayfindingLocationsShared = it }
    }

    /**
     * True only when the stored boolean is set and a non-empty filename has been stored through
     * importLocations.
     */
    override suspend fun isTrackingEnabled(): Boolean {
        return if(hasLocationPermission()) {
            val name =getStoredLocationName()
            return name.isNotEmpty()
        }else{
            false
        }
    }

    /**
     * Stores the filename that getStoredLocationName reads back.
     */
    override suspend fun importLocations(filename: String) {
        remoteConfig.setString("simulatedPcapFilename", filename)
    }

    override suspend fun getStoredLocationName(): String {
        return remoteConfig.getString("simulatedPcapFilename")
    }
    
  
    /**
     * Returns the companion map itself, keyed by display name.
     */
    override fun getLocationLabels(): Map<String, String> {
        return locationCodes
    }

    /**
     * Exposes the mutable flow as a read-only StateFlow; its value is null until
     * clearWayfindingCache runs.
     */
    override fun getLocationUpdates(): StateFlow<com.evvera.model.domain.SiteCatalog?> {
        return goziosDataFlow
    }

}
