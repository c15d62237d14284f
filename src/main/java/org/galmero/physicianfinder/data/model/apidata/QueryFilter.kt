/*
 * Holds one filter as a key name and its list of string values. Moshi's generated adapter maps
 * them to the JSON keys "key" and "values", and the class is passed between Android components as
 * a Parcelable. Both properties default to null.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryFilter(
    @Json(name = "key")
    val name: String? = null,

    @Json(name = "values")
    val value: List<String>? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QueryFilter> = QueryFilterCreator()
    }

    class QueryFilterCreator : Parcelable.Creator<QueryFilter> {
        override fun createFromParcel(parcel: Parcel): QueryFilter {
            return QueryFilter(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<QueryFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name before the list, and createFromParcel reads in that same order, so the two must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            writeString(name)
            writeStringList(value)
        }
    }
}
