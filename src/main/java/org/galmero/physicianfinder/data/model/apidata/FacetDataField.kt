/*
 * Carries a name and value pair of strings, which Moshi maps to the JSON keys key and value, and
 * which Android passes between components as a Parcelable.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetDataField(
    @Json(name = "key")
    val name : String? = null,
    @Json(name = "value")
    val value : String? = null
) : Parcelable  {
    companion object CREATOR : Parcelable.Creator<FacetDataField> {
        /**
         * Reads the two strings in the same order writeToParcel writes them, with name first.
         */
        override fun createFromParcel(parcel: Parcel): FacetDataField {
            return FacetDataField(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FacetDataField?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
