/*
 * Describes one day's hours as a day label, a list of time-range strings and a provided flag, and
 * parcels them by hand in that order.
 */
package org.galmero.physicianfinder.compose.uimodels.common

import android.os.Parcel
import android.os.Parcelable

data class DayHoursUi(
    val day: String,
    val timeRanges: List<String> = emptyList(),
    val isHoursProvided: Boolean = true
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeStringList(timeRanges)
        // The flag travels as an int: true writes 1 and false writes 0; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isHoursProvided) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayHoursUi> {
        override fun createFromParcel(parcel: Parcel): DayHoursUi {
            return DayHoursUi(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DayHoursUi?> {
            return arrayOfNulls(size)
        }
    }
}
