package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.k0
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

interface ParkingPoiRepository {
    suspend fun saveParkingPoi(parkingPoi: WayfindingDetailItemUi)
    /**
     * Emits an item and a Long as a pair; the pair itself may be null.
     */
    fun getParkingPoiFlow(): k0<Pair<WayfindingDetailItemUi?, Long>?>
    suspend fun clearParkingPoi()
}
