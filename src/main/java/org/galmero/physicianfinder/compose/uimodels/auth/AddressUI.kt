/*
 * Holds a postal address as five strings and implements Parcelable by hand, so it can travel in a
 * Parcel, such as Intent extras or saved state. writeToParcel writes the fields in declaration
 * order, and the nested creator, exposed as CREATOR, reads them back in that same order.
 */
package org.galmero.physicianfinder.compose.uimodels.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddressUI(
    val streetAddress: String,
    val city: String,
    val stateAbbreviation: String,
    val zipCode: String,
    val countryCode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress)
        parcel.writeString(city)
        parcel.writeString(stateAbbreviation)
        parcel.writeString(zipCode)
        parcel.writeString(countryCode)
    }

    class AddressUICreator : Parcelable.Creator<AddressUI> {
        /**
         * Reads must mirror writeToParcel's order exactly; the !! holds because every field is
         * non-null when it is written.
         */
        override fun createFromParcel(parcel: Parcel): AddressUI {
            return AddressUI(
                streetAddress = parcel.readString()!!,
                city = parcel.readString()!!,
                stateAbbreviation = parcel.readString()!!,
                zipCode = parcel.readString()!!,
                countryCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressUI> = AddressUICreator()
    }
}
