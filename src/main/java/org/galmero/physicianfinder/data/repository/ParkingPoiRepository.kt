package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

/**
 * Saves, observes and clears one parking point. The observed value is nullable and pairs a
 * nullable item with a Long.
 */
interface ParkingPoiRepository {
    suspend fun saveParkingPoi(parkingPoi: WayfindingDetailItemUi)
    fun getParkingPoiFlow(): StateFlow<Pair<WayfindingDetailItemUi?, Long>?>
    suspend fun clearParkingPoi()
}
