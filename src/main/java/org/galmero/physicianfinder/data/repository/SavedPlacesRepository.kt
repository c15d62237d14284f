/*
 * Keeps the saved places in one preference entry as a JSON list and mirrors them into a StateFlow
 * for observers. Each write stores the list under that key and then calls getSavedPlaces, which
 * re-reads and re-parses storage, so the flow shows what was persisted rather than the caller's
 * input. A first load is launched on the app coroutine scope at construction, so the flow holds an
 * empty list until that finishes. Only addPlace runs under a mutex.
 */
package org.galmero.physicianfinder.data.repository

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailCacheModel
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.domainmodels.mapper.dataToPoiDetail
import org.galmero.physicianfinder.ui.domainmodels.mapper.dataToSiteDetail
import org.galmero.physicianfinder.ui.domainmodels.mapper.poiDetailToData
import org.galmero.physicianfinder.ui.domainmodels.mapper.siteDetailToData
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.util.json.GsonProvider

class SavedPlacesRepository : WayfindingPlacesRepository, KoinComponent {
    private val dispatcher: AppCoroutineScope by inject()
    private val storage: PlainPreferenceStore by inject()

    /**
     * Replaced wholesale by each getSavedPlaces call; nothing else assigns it.
     */
    private val savedPlaces = kotlinx.coroutines.flow.MutableStateFlow<List<WayfindingDetailItemUi>>(emptyList())
    /**
     * Serialises addPlace so concurrent adds each reload and extend the latest stored list instead
     * of overwriting each other's result.
     */
    private val addMutex = Mutex()

    override fun getPlacesFlow(): kotlinx.coroutines.flow.StateFlow<List<WayfindingDetailItemUi>> = savedPlaces

    init {
        dispatcher.launch {
            getSavedPlaces()
        }
    }

    override suspend fun savePlaces(places: List<WayfindingDetailItemUi>) {
        // Keep one entry per id and store them as cache models
        val deduped = places.distinctBy { it.id }
        // Items whose itemType is neither POI nor SITE, or whose class does not match that type,
        // are dropped here and never stored.
        val updatedList = deduped.mapNotNull { ui ->
            when (ui.itemType) {
                DetailItemType.POI -> (ui as? POIDetailUi)?.let { it.poiDetailToData() }
                DetailItemType.SITE -> (ui as? SiteDetailUi)?.let { it.siteDetailToData() }
                else -> null
            }
        }

        storage.setValue(K_SAVED_PLACES, updatedList)

        getSavedPlaces()
    }

    override suspend fun removePlace(place: WayfindingDetailItemUi) {
        // Matches by equals, not by id, against the list last loaded into the flow.
        val updatedList = savedPlaces.value.filter { it != place }

        storage.setValue(K_SAVED_PLACES, updatedList)

        getSavedPlaces()
    }

    override suspend fun addPlace(place: WayfindingDetailItemUi) = addMutex.withLock {
        // Reloads first so the new entry is merged with what is persisted now, not with an older
        // flow value.
        getSavedPlaces()
        // Add to the front and remove duplicates
        val targetList = listOf(place) + savedPlaces.value

        // distinctBy keeps the first occurrence, so the new place wins: adding A to [B, A] gives
        // [A, B], with A moved to the front.
        val deduped = targetList.distinctBy { it.id }
        val updatedList = deduped.mapNotNull { ui ->
            when (ui.itemType) {
                DetailItemType.POI -> (ui as? POIDetailUi)?.let { it.poiDetailToData() }
                DetailItemType.SITE -> (ui as? SiteDetailUi)?.let { it.siteDetailToData() }
                else -> null
            }
        }

        storage.setValue(K_SAVED_PLACES, updatedList)

        getSavedPlaces()
    }

    suspend fun getSavedPlaces() {
        // A missing key yields "[]", which parses to an empty list.
        val storedData = storage.getString(K_SAVED_PLACES, "[]")
        val dataSaveList = try {
            val type = object : TypeToken<List<WayfindingDetailCacheModel>>() {}.type
            // A null parse result and any exception both fall back to an empty list, so a corrupt
            // entry reads as no saved places.
            GsonProvider.gson.fromJson<List<WayfindingDetailCacheModel>>(storedData, type) ?: emptyList()
        } catch (e2: Exception) {
            DebugLog.e("[getStoredData] Unable to fetch data for key: $K_SAVED_PLACES - ${e2.message}")
            emptyList()
        }.map { data ->
            when (data.itemType) {
                // Only SITE maps to a site detail; any other value becomes a POI detail.
                DetailItemType.SITE -> data.dataToSiteDetail()
                else -> data.dataToPoiDetail()
            }
        }

        // Update the public flow
        savedPlaces.value = dataSaveList
    }

    companion object {
        /**
         * Single preference key shared by every read and write in this class.
         */
        private const val K_SAVED_PLACES = "saved_places"
    }
}
