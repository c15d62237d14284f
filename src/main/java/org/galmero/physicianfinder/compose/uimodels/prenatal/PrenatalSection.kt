/*
 * Holds an optional title and body for a prenatal content section and parcels them as two nullable
 * strings, title first, so either field may be null on both sides of the round trip.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable

data class PrenatalSection constructor(
    val title: String? = null,
    val body: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrenatalSection> {
        override fun createFromParcel(parcel: Parcel): PrenatalSection {
            return PrenatalSection(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrenatalSection?> {
            return arrayOfNulls(size)
        }
    }

}
