/*
 * Keeps one saved parking point of interest in a preference store and exposes it as a state flow.
 * Saving turns a POI detail into a cache model stamped with the current time, writes it under one
 * fixed key and then reloads. Clearing writes null and reloads. Loading parses the stored JSON,
 * keeps it only when its type is POI, and publishes the mapped detail with its timestamp.
 */
package org.galmero.physicianfinder.data.repository

import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingParkingCacheModel
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.domainmodels.mapper.dataToPoiDetail
import org.galmero.physicianfinder.ui.domainmodels.mapper.poiDetailToData
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.util.json.GsonProvider

class SavedParkingRepository : ParkingPoiRepository, KoinComponent {

    companion object {
        private const val SAVED_PARKING_POI_FILE_NAME = "saved_parking_poi"
    }

    private val dispatchers by inject<AppCoroutineScope>()
    private val storage by inject<PlainPreferenceStore>()
    /**
     * Holds the saved item and its save time, or null when nothing valid is stored; every write
     * path ends in loadPoi.
     */
    private val savedPoiState: MutableStateFlow<Pair<WayfindingDetailItemUi, Long>?> =
        MutableStateFlow(null)

    init {
        // Runs the first load on the injected scope; until it finishes the flow stays null.
        dispatchers.launch {
            loadPoi()
        }
    }

    override suspend fun saveParkingPoi(parkingPoi: WayfindingDetailItemUi) {
        val currentTime = Calendar.getInstance().time.time
        // Only POI items that cast to POIDetailUi are stored; any other type yields null, so
        // saving it clears the slot.
        val pairToSave = when (parkingPoi.itemType) {
            DetailItemType.POI -> {
                (parkingPoi as? POIDetailUi)?.let {
                    it.poiDetailToData()
                }?.let {
                    WayfindingParkingCacheModel(
                        parkingDetailCacheModel = it, savedTimeStamp = currentTime
                    )
                }
            }

            else -> null
        }

        storage.setValue(SAVED_PARKING_POI_FILE_NAME, pairToSave)
        // Reloading from storage makes the flow show what was persisted.
        loadPoi()
    }

    override fun getParkingPoiFlow(): StateFlow<Pair<WayfindingDetailItemUi, Long>?> {
        return savedPoiState
    }

    override suspend fun clearParkingPoi() {
        storage.setValue(SAVED_PARKING_POI_FILE_NAME, null)
        loadPoi()
    }

    suspend fun loadPoi() {
        val savedParkingData = getStoredData<WayfindingParkingCacheModel>(SAVED_PARKING_POI_FILE_NAME)
        val parkingItem = savedParkingData?.parkingDetailCacheModel?.let {
            // Entries of any other type are published as null.
            if (it.itemType == DetailItemType.POI) {
                it
            } else {
                null
            }
        }?.run {
            Pair(this.dataToPoiDetail(), savedParkingData.savedTimeStamp)
        }
        savedPoiState.value = parkingItem
    }

    // Reads the stored JSON for the key and parses it; returns null when parsing fails.
    private suspend inline fun <reified T> getStoredData(key: String): T? {
        // A missing key reads as an empty string, which Gson parses to null without throwing.
        val json = storage.getString(key, "")
        return try {
            // Reified T lets the anonymous TypeToken capture the full type at runtime.
            val type = object : TypeToken<T>() {}.type
            GsonProvider.gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            DebugLog.log("[getStoredData] Unable to fetch data for key: $key - ${e.message}")
            null
        }
    }
}
