/*
 * Holds one wayfinding location for display, splits its single address string into two display
 * lines, and writes itself to a Parcel so it can pass between Android components. The init block
 * fills altAddress1 and rawAltAddress2 from address during construction, and altAddress2 trims the
 * second line on every read. writeToParcel and createFromParcel must keep the same field order,
 * since the reader takes values by position only.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class WayfindingLocationUI(
    val id: Int,
    val siteId: Int,
    val imageUrl: String,
    val name: String,
    val address: String,
    val address2: String,
    val phone: String? = null,
    val latLong: LatLng? = null,
    val distance: String? = null,
    val isPartOfGalmeroGroup: Boolean = false,
    val wayfindingType: WayfindingType = WayfindingType.UNKNOWN,
    val fsTag: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WayfindingLocationUI> {
        override fun createFromParcel(parcel: Parcel): WayfindingLocationUI {
            // Reads the fields in the same order writeToParcel writes them. The !! reads expect
            // the four non-null strings to have been written non-null, and WayfindingType.valueOf
            // throws on an unknown name.
            return WayfindingLocationUI(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(WayfindingLocationUI::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                WayfindingType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WayfindingLocationUI?> {
            return arrayOfNulls(size)
        }
    }

    val altAddress1: String
    private val rawAltAddress2: String
    val altAddress2: String
        get() {
            return rawAltAddress2.trim()
        }

    // Splits the address at commas into two display lines.
    init {
        // Example: "12 Main St, Suite 4, Springfield, IL, 62701" splits into five parts, so
        // altAddress1 is "12 Main St, Suite 4" and altAddress2 is "Springfield, IL 62701", with
        // the last two parts joined with no separator. Three parts, as in "Springfield, IL,
        // 62701", give "Springfield" and "IL, 62701". An address with no comma gives itself and an
        // empty second line.
        val addressList = address.trim().split(",")
        if (addressList.size > 3) {
            altAddress1 = addressList.subList(0, addressList.size - 3).joinToString(",")
            rawAltAddress2 = "${addressList[addressList.size - 3]},${addressList.takeLast(2).joinToString("")}"
        } else if (addressList.size > 2) {
            altAddress1 = addressList.subList(0, addressList.size - 2).joinToString(",")
            rawAltAddress2 = addressList.takeLast(2).joinToString(",")
        } else {
            altAddress1 = addressList.firstOrNull() ?: ""
            rawAltAddress2 = addressList.getOrNull(1) ?: ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(siteId)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(phone)
        parcel.writeParcelable(latLong, flags)
        parcel.writeString(distance)
        // The Boolean is stored as 1 or 0, and on reading any non-zero value counts as true.
        parcel.writeInt(if (isPartOfGalmeroGroup) 1 else 0)
        parcel.writeString(wayfindingType.name)
        parcel.writeString(fsTag)
    }
}
