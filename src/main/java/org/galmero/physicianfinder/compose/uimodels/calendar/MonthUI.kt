/*
 * Same shape and parcel layout as the day entry: a label plus value and index, written and read in
 * that fixed order by writeToParcel and CREATOR.
 */
package org.galmero.physicianfinder.compose.uimodels.calendar

import android.os.Parcel
import android.os.Parcelable

data class MonthUI(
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

    companion object CREATOR : Parcelable.Creator<MonthUI> {
        override fun createFromParcel(parcel: Parcel): MonthUI {
            // Field order here must mirror writeToParcel; changing one side alone misreads every
            // later field.
            return MonthUI(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MonthUI?> {
            return arrayOfNulls(size)
        }
    }
}
