/*
 * Holds one location's display details and flattens them into an Android Parcel and back again.
 * writeToParcel writes every field in a fixed order, putting an int presence flag (0 for null, 1
 * for set) before the nullable Double, HoursInfoUI, Boolean and map fields.
 * LocationDetailsCreator.createFromParcel reads the same sequence back in the same order, so
 * adding, removing or reordering a field means changing both methods together. CREATOR exposes
 * that creator as a static field, which is where Android's Parcelable machinery looks for it.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursInfoUI

@Keep
data class LocationDetailsUI(
    val locationName: String?,
    val navigationalAddress: String?,
    val streetAddress: String?,
    val cityState: String?,
    val distance: Double?,
    val directions: String?,
    val hours: HoursInfoUI?,
    val latLng: LatLng?,
    val open24Hours: Boolean?,
    val phone: String?,
    val wayfindingId: String? = null,
    val schedulingDepartmentIDs: List<String>? = null,
    var currentlySelected: Boolean = false,
    var availableForBooking: Boolean = false,
    var isVirtualCareLocation: Boolean = false,
    val temporaryClosingUntil: String? = null,
    val holidayHours: Map<String, String>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeString(navigationalAddress)
        parcel.writeString(streetAddress)
        parcel.writeString(cityState)
        // A plain double cannot hold null, so a flag goes first: null writes just 0, while 2.5
        // writes 1 then 2.5, keeping null distinct from 0.0.
        if(distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(this.directions)
        if(hours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // HoursInfoUI is written inline through its own writeToParcel rather than
            // writeParcelable, so no class name comes before it and the reader must call
            // HoursInfoUI.CREATOR directly.
            hours.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(latLng, flags)
        if(this.open24Hours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints, a presence flag and then the value: false writes
            // 1,0, true writes 1,1 and null writes only 0.
            parcel.writeInt(if (this.open24Hours) 1 else 0)
        }
        parcel.writeString(this.phone)
        parcel.writeString(this.wayfindingId)
        parcel.writeStringList(this.schedulingDepartmentIDs)
        parcel.writeInt(if (this.currentlySelected) 1 else 0)
        parcel.writeInt(if (this.availableForBooking) 1 else 0)
        parcel.writeInt(if (this.isVirtualCareLocation) 1 else 0)
        parcel.writeString(this.temporaryClosingUntil)
        if(this.holidayHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The map goes out as flag, size, then key and value strings, so two entries write
            // 1,2,k1,v1,k2,v2.
            parcel.writeInt(this.holidayHours.size)
            for(item in this.holidayHours) {
                parcel.writeString(item.key)
                parcel.writeString(item.value)
            }
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class LocationDetailsCreator: Parcelable.Creator<LocationDetailsUI> {
        override fun createFromParcel(parcel: Parcel): LocationDetailsUI {
            val locationName = parcel.readString()
            val navigationalAddress = parcel.readString()
            val streetAddress = parcel.readString()
            val cityState = parcel.readString()
            val distance = if(parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val directions = parcel.readString()
            val hours = if(parcel.readInt() == 0) {
                null
            } else {
                HoursInfoUI.CREATOR.createFromParcel(parcel)
            }
            // The class loader of LocationDetailsUI is used to resolve the LatLng class that
            // writeParcelable recorded.
            val latLng = parcel.readParcelable<LatLng>(LocationDetailsUI::class.java.classLoader)
            val open24Hours = if(parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val phone = parcel.readString()
            val wayfindingId = parcel.readString()
            // createStringArrayList gives back null when writeStringList was handed a null list.
            val schedulingDepartmentIDs = parcel.createStringArrayList()
            val currentlySelected = parcel.readInt() != 0
            val availableForBooking = parcel.readInt() != 0
            val isVirtualCareLocation = parcel.readInt() != 0
            val temporaryClosingUntil = parcel.readString()
            val holidayHours = if(parcel.readInt() == 0) {
                null
            } else {
                val holidayHours = mutableMapOf<String, String>()
                val count = parcel.readInt()
                for(i in 0 until count) {
                    // The !! assertions hold because the map type only allows non-null String keys
                    // and values, so writeToParcel never writes a null entry.
                    holidayHours[parcel.readString()!!] = parcel.readString()!!
                }
                holidayHours
            }

            return LocationDetailsUI(locationName, navigationalAddress, streetAddress, cityState, distance, directions, hours, latLng, open24Hours, phone, wayfindingId, schedulingDepartmentIDs, currentlySelected, availableForBooking, isVirtualCareLocation, temporaryClosingUntil, holidayHours)
        }
        override fun newArray(size: Int): Array<LocationDetailsUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetailsUI> = LocationDetailsCreator()
    }
}
