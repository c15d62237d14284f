/*
 * Holds an optional center point and radius; each nullable field is parceled as an int presence
 * marker, followed by its value only when present.
 */
package org.galmero.physicianfinder.compose.uimodels.common

import android.os.Parcel
import android.os.Parcelable

data class GeofenceUi(
    val latitude: Double?,
    val longitude: Double?,
    val radius: Float?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker 0 means null and nothing follows; latitude null, longitude 2.5 and radius null
        // write 0, 1, 2.5, 0.
        if (latitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (radius == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(radius)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeofenceUi> {
        override fun createFromParcel(parcel: Parcel): GeofenceUi {
            // Each value is read only after a nonzero marker, which keeps the reader aligned with
            // the variable-length layout.
            return GeofenceUi(
                latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                radius = if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<GeofenceUi?> {
            return arrayOfNulls(size)
        }
    }
}
