/*
 * Pairs a key with an optional list of string values, read from JSON and written to an Android
 * Parcel as the key followed by the list.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "key") val key: String? = null,
    @Json(name = "values") val values: List<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            val key = parcel.readString()
            // A null list is written as a length of -1, which createStringArrayList turns back
            // into null, so null and empty lists stay distinct.
            val values = parcel.createStringArrayList()
            return Filter(key, values)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeStringList(values)
    }

}
