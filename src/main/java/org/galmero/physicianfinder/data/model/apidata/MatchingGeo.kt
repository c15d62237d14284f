/*
 * Holds one geographic match from an API response as five optional doubles, and lets Android pass
 * it between components as a Parcel. writeToParcel writes each field as an int flag (0 for null, 1
 * for present), followed by the double only when it is present. CREATOR reads the fields back in
 * the same declaration order. The two sequences must stay in step, or every later field would be
 * read from the wrong bytes.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys lat and lon map to latitude and longitude, and every field defaults to null, so
 * any key missing from the JSON leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class MatchingGeo(
    @Json(name = "distance")
    val distance: Double? = null,
    @Json(name = "geoIndex")
    val geoIndex: Double? = null,
    @Json(name = "lat")
    val latitude: Double? = null,
    @Json(name = "lon")
    val longitude: Double? = null,
    @Json(name = "matchingItemIndex")
    val matchingItemIndex: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag always comes before the value, so a null distance writes only 0, while
        // a distance of 3.5 writes 1 and then 3.5.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        if (geoIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(geoIndex)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (matchingItemIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(matchingItemIndex)
        }
    }

    /**
     * Returns 0 because only plain ints and doubles are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchingGeo> = object : Parcelable.Creator<MatchingGeo> {
            override fun createFromParcel(parcel: Parcel): MatchingGeo {
                // Each argument reads one flag and consumes a double only when the flag is
                // nonzero, so the five pairs fill the constructor parameters in the order they
                // were written.
                return MatchingGeo(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<MatchingGeo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
