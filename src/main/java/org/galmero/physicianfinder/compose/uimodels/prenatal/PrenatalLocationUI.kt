/*
 * Carries the display data for one prenatal location, including optional coordinates, distance
 * text and tab data. writeToParcel writes eight strings, then the coordinates, the distance, a
 * group flag and a flagged optional tab block, and createFromParcel reads the same sequence back.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class PrenatalLocationUI constructor(
    val id: String,
    val imageUrl: String,
    val name: String,
    val address: String,
    val address2: String,
    val wayfindingId: String,
    val wayfindingUrl: String,
    val phone: String,
    val latLong: LatLng? = null,
    val distance: String? = null,
    val isPartOfGalmeroGroup: Boolean = false,
    val tabData: LocationTabs? = null
): Parcelable, PrenatalModel {
    /**
     * Joins the two address lines with one space, so address "12 Main St" and an empty address2
     * give "12 Main St " with a trailing space.
     */
    fun getFullAddress() = "$address $address2"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(wayfindingId)
        parcel.writeString(wayfindingUrl)
        parcel.writeString(phone)
        // LatLng is written as a nullable Parcelable, and createFromParcel reads it back with this
        // class's class loader.
        parcel.writeParcelable(latLong, flags)
        parcel.writeString(distance)
        parcel.writeInt(if (isPartOfGalmeroGroup) 1 else 0)
        // A leading int marks whether the nullable tab data follows
        if (tabData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tabData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrenatalLocationUI> {
        override fun createFromParcel(parcel: Parcel): PrenatalLocationUI {
            // Kotlin evaluates arguments left to right, so each inline read takes the next value
            // in write order. The !! on the first eight strings throws if any of them was written
            // as null.
            return PrenatalLocationUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(PrenatalLocationUI::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LocationTabs.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrenatalLocationUI?> {
            return arrayOfNulls(size)
        }
    }
}
