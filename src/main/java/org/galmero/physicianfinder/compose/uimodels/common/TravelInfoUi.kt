/*
 * Holds travel mode, distance, duration and optional opening details, all with defaults, and
 * parcels them by hand, the enum by its name.
 */
package org.galmero.physicianfinder.compose.uimodels.common

import android.os.Parcel
import android.os.Parcelable

data class TravelInfoUi(
    val travelType: TravelType = TravelType.Driving,
    val distanceInFeet: Double = 0.0,
    val durationInSeconds: Double = 0.0,
    val isOpen: Boolean? = null,
    val closingTime: String? = null,
    val nextOpeningTime: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(travelType.name)
        parcel.writeDouble(distanceInFeet)
        parcel.writeDouble(durationInSeconds)
        // The argument block runs first, so a non-null isOpen writes marker 1 and then 1 or 0,
        // while null writes only 0; false thus becomes 1, 0.
        parcel.writeInt(if (isOpen == null) 0 else {
            parcel.writeInt(1)
            if (isOpen) 1 else 0
        })
        parcel.writeString(closingTime)
        parcel.writeString(nextOpeningTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelInfoUi> {
        override fun createFromParcel(parcel: Parcel): TravelInfoUi {
            // TravelType is rebuilt by name, so renaming a constant makes valueOf throw on parcels
            // that hold the old name.
            return TravelInfoUi(
                TravelType.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TravelInfoUi?> {
            return arrayOfNulls(size)
        }
    }
}
