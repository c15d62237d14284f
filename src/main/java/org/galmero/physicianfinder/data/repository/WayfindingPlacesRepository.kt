package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

/**
 * Keeps a list of wayfinding places that can be replaced, added to or trimmed, and observed as a
 * StateFlow.
 */
interface WayfindingPlacesRepository {
    suspend fun savePlaces(places: List<WayfindingDetailItemUi>)
    suspend fun addPlace(place: WayfindingDetailItemUi)
    fun getPlacesFlow(): StateFlow<List<WayfindingDetailItemUi>>
    suspend fun removePlace(place: WayfindingDetailItemUi)
}
