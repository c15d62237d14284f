/*
 * Carries a location service's card image, description, link and title, and writes them to and
 * reads them from a Parcel as four nullable strings in a fixed order.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.locations

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/******************************************************************************************
 * Defines the Service info we get for the Location
 * *****************************************************************************************/
@Keep
data class ServiceUI(
    val cardImage: String? = null,
    val description: String? = null,
    val link: String? = null,
    val title: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ServiceUI> {
        override fun createFromParcel(parcel: Parcel): ServiceUI {
            return ServiceUI(parcel)
        }

        /**
         * Called by the Parcelable framework to build arrays of this type, and every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<ServiceUI?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Reads the four strings in the same order writeToParcel writes them. Because readString gives
     * back null where a null was written, missing fields survive the round trip.
     */
    private constructor(parcel: Parcel) : this(
        cardImage = parcel.readString(),
        description = parcel.readString(),
        link = parcel.readString(),
        title = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardImage)
        parcel.writeString(description)
        parcel.writeString(link)
        parcel.writeString(title)
    }

}
