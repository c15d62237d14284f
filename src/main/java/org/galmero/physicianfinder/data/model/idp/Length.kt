/*
 * Holds an optional max and min integer pair that Moshi can read from JSON and Android can pass
 * through a Parcel. The Parcel constructor reads back the same sequence writeToParcel writes: for
 * max and then min, a flag int, followed by the value only when the flag is 1. Both sides must
 * keep that field order.
 */
package org.galmero.physicianfinder.data.model.idp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Length(
    @Json(name = "max") val max: Int? = null,
    @Json(name = "min") val min: Int? = null
) : Parcelable {
    /**
     * Reads two ints per present field and one per null field; for example, max=5 and min=null
     * arrive as 1, 5, 0.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Length> {
            override fun createFromParcel(parcel: Parcel): Length {
                return Length(parcel)
            }

            override fun newArray(size: Int): Array<Length?> {
                return arrayOfNulls(size)
            }
        }
    }
}
