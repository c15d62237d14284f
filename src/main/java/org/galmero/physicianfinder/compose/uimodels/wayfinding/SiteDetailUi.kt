/*
 * Carries one site's detail data for the wayfinding screens and turns it into an Android Parcel
 * and back again. writeToParcel and CREATOR.createFromParcel use one fixed field order. Every
 * value must be read back in the same position and type it was written in, or every later field is
 * misread. Nullable nested objects and the nullable priority are each preceded by an int flag, 0
 * for absent and 1 for present, which the reader checks first.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import android.os.Parcel
import android.os.Parcelable

import org.galmero.physicianfinder.compose.uimodels.common.DayHoursUi
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi

/**
 * Adds categories, priority and tags to the fields the WayfindingDetailItemUi base requires; these
 * three are written to the parcel like the rest but are not part of the shared base.
 */
data class SiteDetailUi(
    override val id: Int,
    override val title: String,
    override val subTitle: String?,
    override val address: String?,
    override val address2: String?,
    override val suite: String?,
    override val phoneNumber: String?,
    override val travelInfo: TravelInfoUi?,
    override val imageUrl: String?,
    val categories: List<String>?,
    override val location: WayfindingMapLocationUi?,
    override val itemType: DetailItemType,
    override val dailyHours: List<DayHoursUi>?,
    override val geofence: GeofenceUi?,
    val priority: Double?,
    val tags: List<String>?,
    override val fsTag: String?
) : WayfindingDetailItemUi() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(suite)
        parcel.writeString(phoneNumber)
        // The flag lets the reader skip the nested object entirely when it is null, because the
        // nested writeToParcel needs an instance to call.
        if (travelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageUrl)
        parcel.writeStringList(categories)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // The enum is stored by its name, so renaming a DetailItemType constant stops parcels
        // written under the old name from being read.
        parcel.writeString(itemType.name)
        // Layout is flag, then element count, then each DayHoursUi in order; an empty list writes
        // flag 1 and count 0 and reads back as an empty list, not null.
        if (dailyHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dailyHours.size)
            dailyHours.forEach { it.writeToParcel(parcel, flags) }
        }
        if (geofence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geofence.writeToParcel(parcel, flags)
        }
        // writeDouble has no null form, so the flag is what separates a missing priority from 0.0.
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priority)
        }
        parcel.writeStringList(tags)
        parcel.writeString(fsTag)
    }

    companion object CREATOR : Parcelable.Creator<SiteDetailUi> {
        override fun createFromParcel(parcel: Parcel): SiteDetailUi {
            val id = parcel.readInt()
            // writeToParcel always writes a non-null title at this position, so the !! fails when
            // reading has drifted from the written order.
            val title = parcel.readString()!!
            val subTitle = parcel.readString()
            val address = parcel.readString()
            val address2 = parcel.readString()
            val suite = parcel.readString()
            val phoneNumber = parcel.readString()
            val hasTravelInfo = parcel.readInt() != 0
            var travelInfo: TravelInfoUi? = null
            if (hasTravelInfo) {
                travelInfo = TravelInfoUi.CREATOR.createFromParcel(parcel)
            }
            val imageUrl = parcel.readString()
            // createStringArrayList reads the format written by writeStringList and returns null
            // when a null list was written.
            val categories = parcel.createStringArrayList()
            val hasLocation = parcel.readInt() != 0
            var location: WayfindingMapLocationUi? = null
            if (hasLocation) {
                location = WayfindingMapLocationUi.CREATOR.createFromParcel(parcel)
            }
            // valueOf throws IllegalArgumentException if the stored name matches no DetailItemType
            // constant.
            val itemType = DetailItemType.valueOf(parcel.readString()!!)
            val dailyHours = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DayHoursUi>(size)
                for (i in 0 until size) {
                    list.add(DayHoursUi.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val geofence = if (parcel.readInt() == 0) null else GeofenceUi.CREATOR.createFromParcel(parcel)
            val priority = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val tags = parcel.createStringArrayList()
            val fsTag = parcel.readString()
            return SiteDetailUi(id, title, subTitle, address, address2, suite,
                phoneNumber, travelInfo, imageUrl,
                categories, location, itemType, dailyHours, geofence, priority, tags, fsTag)
        }

        override fun newArray(size: Int): Array<SiteDetailUi?> {
            return arrayOfNulls(size)
        }
    }
}
