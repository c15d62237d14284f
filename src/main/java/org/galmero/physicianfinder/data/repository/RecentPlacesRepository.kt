/*
 * Keeps two lists of recent places as JSON in a preference store and mirrors each into a
 * StateFlow: site details under one key and POI details under another. Construction launches two
 * coroutines that fill both flows from storage. Each write goes to the store first and then
 * rereads the matching key, so each flow shows what was stored rather than what was passed in.
 */
package org.galmero.physicianfinder.data.repository

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailCacheModel
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.domainmodels.mapper.dataToPoiDetail
import org.galmero.physicianfinder.ui.domainmodels.mapper.dataToSiteDetail
import org.galmero.physicianfinder.ui.domainmodels.mapper.poiDetailToData
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.util.json.GsonProvider

class RecentPlacesRepository : WayfindingDetailRepository, KoinComponent {
    /**
     * The scope and the store are resolved from Koin on first use, not when the object is built.
     */
    private val dispatcherLazy = lazy(KoinPlatformTools.defaultLazyMode()) { get<AppCoroutineScope>() }
    private val dispatcher by dispatcherLazy

    private val storageLazy = lazy(KoinPlatformTools.defaultLazyMode()) { get<PlainPreferenceStore>() }
    private val storage by storageLazy

    private val _recentVisitedPlacesFlow = MutableStateFlow<List<SiteDetailUi>>(emptyList())
    override val secondaryDetailItemsFlow: StateFlow<List<SiteDetailUi>> get() = _recentVisitedPlacesFlow

    private val _recentIndoorPlacesFlow = MutableStateFlow<List<POIDetailUi>>(emptyList())
    override val detailItemsFlow: StateFlow<List<POIDetailUi>> get() = _recentIndoorPlacesFlow

    companion object {
        const val KEY_RECENT_INDOOR_PLACES = "recent_indoor_places"
        const val KEY_RECENT_VISITED_PLACES = "recent_visited_places"
    }

    /**
     * The two loads run as separate coroutines with no set order, and both flows stay empty until
     * their load finishes.
     */
    init {
        dispatcher.launch {
            getRecentlyVisitedPlaces()
        }
        dispatcher.launch {
            getRecentlyVisitedIndoorPlaces()
        }
    }

    // Reads the JSON list stored under the key, falling back to an empty list
    private suspend inline fun <reified T> getStoredData(key: String): List<T> {
        val json = storage.getString(key, "[]")
        return try {
            val type: Type = object : TypeToken<List<T>>() {}.type
            GsonProvider.gson.fromJson<List<T>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            DebugLog.log("[getStoredData] Unable to fetch data for key: $key - ${e.message}")
            emptyList()
        }
    }

    suspend fun getRecentlyVisitedPlaces() {
        val results = getStoredData<WayfindingDetailCacheModel>(
            key = KEY_RECENT_VISITED_PLACES,
        ).map { it.dataToSiteDetail() }
        _recentVisitedPlacesFlow.value = results
    }

    override suspend fun loadDetails() {
        // Writing null under the visited key and then rereading it leaves the visited flow with
        // whatever the store returns for a removed value, which is normally an empty list.
        storage.setValue(key = KEY_RECENT_VISITED_PLACES, value = null)

        getRecentlyVisitedPlaces()
    }

    override suspend fun clearDetails() {
        storage.setValue(key = KEY_RECENT_INDOOR_PLACES, value = null)
        getRecentlyVisitedIndoorPlaces()
    }


    suspend fun getRecentlyVisitedIndoorPlaces() {
        val results = getStoredData<WayfindingDetailCacheModel>(
            key = KEY_RECENT_INDOOR_PLACES
        ).map { it.dataToPoiDetail() }
        _recentIndoorPlacesFlow.value = results
    }

    override suspend fun setSelectedPlace(place: POIDetailUi) {
        // Rereading first means the new place is merged with the stored list rather than with a
        // flow value that may be stale.
        getRecentlyVisitedIndoorPlaces()
        val allDetails = listOf(place) + detailItemsFlow.value
        storage.setValue(
            key = KEY_RECENT_INDOOR_PLACES,
            value = allDetails.distinct().map { it.poiDetailToData() },
        )
        getRecentlyVisitedIndoorPlaces()
    }

}
