/*
 * Carries a text label and two integers for the calendar UI, parceled by hand; the write and read
 * sides must keep the same order: text, value, index.
 */
package org.galmero.physicianfinder.compose.uimodels.calendar

import android.os.Parcel
import android.os.Parcelable

data class DayOfMonthUI(
    val text: String,
    val value: Int,
    val index: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(value)
        parcel.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<DayOfMonthUI> {
        override fun createFromParcel(parcel: Parcel): DayOfMonthUI {
            // A null text read from the parcel fails the non-null assertion with an exception.
            return DayOfMonthUI(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DayOfMonthUI?> {
            return arrayOfNulls(size)
        }
    }
}
