/*
 * Carries a key, value and boost string that Moshi reads from and writes to JSON under those same
 * names, and that Android components pass to each other as a Parcelable.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoostQuery(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "boost")
    val boost: String? = null
) : Parcelable {
    /**
     * Writes the fields in declaration order. createFromParcel reads them back by position, so a
     * change to either list needs the same change to the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(boost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoostQuery> {
        override fun createFromParcel(parcel: Parcel): BoostQuery {
            return BoostQuery(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BoostQuery?> {
            return arrayOfNulls(size)
        }
    }

}
