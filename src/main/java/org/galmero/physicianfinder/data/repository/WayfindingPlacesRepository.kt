package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.k0
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

interface WayfindingPlacesRepository {
    suspend fun savePlaces(places: List<WayfindingDetailItemUi>)
    suspend fun addPlace(place: WayfindingDetailItemUi)
    /**
     * Observers follow changes to the place list through this flow.
     */
    fun getPlacesFlow(): k0<List<WayfindingDetailItemUi>>
    suspend fun removePlace(place: WayfindingDetailItemUi)
}
