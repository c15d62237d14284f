/*
 * Holds week and trimester numbers with their labels, a range label and a UI tag, and round-trips
 * them through a Parcel. Strings go through writeString and readString, which carry null directly,
 * while each of the two nullable Ints gets a presence flag first.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJWeekUI(
    val rangeLabel: String? = null,
    val trimester: Int? = null,
    val trimesterLabel: String? = null,
    val week: Int? = null,
    val weekLabel: String? = null,
    val uiTag: String? = null
) : Parcelable {
    class MPJWeekUICreator : Parcelable.Creator<MPJWeekUI> {
        override fun createFromParcel(parcel: Parcel): MPJWeekUI {
            return MPJWeekUI(
                rangeLabel = parcel.readString(),
                trimester = if (parcel.readInt() == 0) null else parcel.readInt(),
                trimesterLabel = parcel.readString(),
                week = if (parcel.readInt() == 0) null else parcel.readInt(),
                weekLabel = parcel.readString(),
                uiTag = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MPJWeekUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJWeekUI> = MPJWeekUICreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rangeLabel)
        // A null trimester writes only the 0 flag, so the reader skips the value read. Trimester 2
        // writes 1 and then 2.
        if (trimester == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trimester)

        }
        parcel.writeString(trimesterLabel)
        if (week == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(week)

        }
        parcel.writeString(weekLabel)
        parcel.writeString(uiTag)
    }

    override fun describeContents(): Int = 0
}
