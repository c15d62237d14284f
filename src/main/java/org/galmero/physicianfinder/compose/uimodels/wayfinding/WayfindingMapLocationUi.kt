/*
 * Holds an optional site, building, floor and map key, and lets Android pass it through a Parcel.
 * Each nullable Int is written as a presence flag (1 or 0), followed by the value only when it is
 * present, and the string comes last. The private constructor must read these fields in the same
 * order.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import android.os.Parcel
import android.os.Parcelable

data class WayfindingMapLocationUi(
    val siteId: Int? = null,
    val buildingId: Int? = null,
    val floorId: Int? = null,
    val mapKey: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        siteId = if (parcel.readInt() == 0) null else parcel.readInt(),
        buildingId = if (parcel.readInt() == 0) null else parcel.readInt(),
        floorId = if (parcel.readInt() == 0) null else parcel.readInt(),
        mapKey = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            siteId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            buildingId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            floorId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(mapKey)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WayfindingMapLocationUi> {
        override fun createFromParcel(parcel: Parcel): WayfindingMapLocationUi {
            return WayfindingMapLocationUi(parcel)
        }

        override fun newArray(size: Int): Array<WayfindingMapLocationUi?> {
            return arrayOfNulls(size)
        }
    }
}
