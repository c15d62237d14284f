package org.galmero.physicianfinder.compose.uimodels.wayfinding

import org.galmero.physicianfinder.compose.uimodels.common.DayHoursUi
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi

/**
 * CACHE VERSION: UI Models
 * Provider agnostic
 */
data class WayfindingDetailCacheModel(
    val id: Int,
    val title: String,
    val subTitle: String?,
    val address: String?,
    val address2: String?,
    val suite: String?,
    val phoneNumber: String?,
    val travelInfo: TravelInfoUi?,
    val imageUrl: String?,
    val categories: List<String>?,
    val location: WayfindingMapLocationUi?,
    val itemType: DetailItemType,
    val dailyHours: List<DayHoursUi>?,
    val geofence: GeofenceUi?,
    val priority: Double?,
    val tags: List<String>?,
    val fsTag: String?
)
