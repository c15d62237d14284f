/*
 * Declares a store for a selected place's wayfinding details, published as two StateFlow lists,
 * with suspend calls to select a place, load its details and clear them.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

interface WayfindingDetailRepository {
    val detailItemsFlow: StateFlow<List<WayfindingDetailItemUi>>

    val secondaryDetailItemsFlow: StateFlow<List<WayfindingDetailItemUi>>

    suspend fun setSelectedPlace(place: POIDetailUi)

    suspend fun loadDetails()

    suspend fun clearDetails()
}
