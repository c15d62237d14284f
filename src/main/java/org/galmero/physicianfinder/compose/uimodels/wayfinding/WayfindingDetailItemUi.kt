/*
 * Declares the read-only fields shared by wayfinding detail items, so callers can show an item's
 * title, address, hours, map location and geofence without knowing its concrete kind. Because it
 * is Parcelable, each subclass supplies its own writeToParcel and CREATOR.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import android.os.Parcelable

import org.galmero.physicianfinder.compose.uimodels.common.DayHoursUi
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi

sealed class WayfindingDetailItemUi : Parcelable {
    abstract val id: Int
    abstract val title: String
    abstract val subTitle: String?
    abstract val address: String?
    abstract val address2: String?
    abstract val suite: String?
    abstract val phoneNumber: String?
    abstract val travelInfo: TravelInfoUi?
    abstract val imageUrl: String?
    abstract val location: WayfindingMapLocationUi?
    abstract val itemType: DetailItemType
    abstract val dailyHours: List<DayHoursUi>?
    abstract val geofence: GeofenceUi?
    abstract val fsTag: String?
}
