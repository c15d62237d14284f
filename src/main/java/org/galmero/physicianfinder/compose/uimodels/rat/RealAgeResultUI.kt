/*
 * Holds a RealAge result as RealAge and calendar ages split into years and months, plus their
 * delta and a completion date string. The fields are written to a Parcel in declaration order and
 * rebuilt in that same order. compareAges sorts the RealAge against the calendar age.
 */
package org.galmero.physicianfinder.compose.uimodels.rat

import android.os.Parcel
import android.os.Parcelable

data class RealAgeResultUI(
    val isTestComplete: Boolean,
    val realAgeYear: Int,
    val realAgeMonth: Int,
    val calendarYear: Int,
    val calendarMonth: Int,
    val deltaYear: Int,
    val deltaMonth: Int,
    val completionDate: String
) : Parcelable {
    class ResultParcelCreator : Parcelable.Creator<RealAgeResultUI> {
        override fun createFromParcel(parcel: Parcel): RealAgeResultUI {
            return RealAgeResultUI(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<RealAgeResultUI?>{ return arrayOfNulls(size)}
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isTestComplete) 1 else 0)
        parcel.writeInt(realAgeYear)
        parcel.writeInt(realAgeMonth)
        parcel.writeInt(calendarYear)
        parcel.writeInt(calendarMonth)
        parcel.writeInt(deltaYear)
        parcel.writeInt(deltaMonth)
        parcel.writeString(completionDate)
    }

    fun compareAges(): RealAgeDifference {
        // Months matter only when the years are equal: RealAge 40y3m against calendar 40y5m is
        // YOUNGER, 41y0m against 40y11m is OLDER, and 40y5m against 40y5m takes this branch and is
        // SAME.
        return if (realAgeYear < calendarYear || (realAgeYear == calendarYear && realAgeMonth <= calendarMonth)) {
            if (realAgeYear == calendarYear && realAgeMonth == calendarMonth) RealAgeDifference.SAME else RealAgeDifference.YOUNGER
        } else {
            RealAgeDifference.OLDER
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealAgeResultUI> = ResultParcelCreator()
    }
}
