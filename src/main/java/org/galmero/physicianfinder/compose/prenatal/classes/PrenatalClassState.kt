/*
 * Lists the screens PrenatalClassesScreen switches between and makes each value Parcelable by
 * writing its name as a string.
 */
package org.galmero.physicianfinder.compose.prenatal.classes

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the UI states available within the [PrenatalClassesScreen]
 */
enum class PrenatalClassState: Parcelable {
    LocationsList,
    ClassList,
    EventDetails,
    Exit;

    companion object CREATOR : Parcelable.Creator<PrenatalClassState> {
        /**
         * Reads back the name that writeToParcel wrote. A null string fails at !!, and an unknown
         * name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PrenatalClassState>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
