/*
 * Holds event-search criteria (categories, distance, start date and subcategories), mapped from
 * JSON keys by Moshi and carried between Android components as a Parcelable. writeToParcel and
 * FilterCreator must read and write the four fields in the same order.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchFilter(
    @Json(name = "Category") val category: List<String>? = null,
    @Json(name = "Distance") val distance: String? = null,
    @Json(name = "EventStartDate") val eventStartDate: String? = null,
    @Json(name = "SubCategory") val subCategory: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeStringList records a null list so that createStringArrayList returns null for it, which
     * keeps null lists null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(category)
            writeString(distance)
            writeString(eventStartDate)
            writeStringList(subCategory)
        }
    }

    class FilterCreator : Parcelable.Creator<SearchFilter> {
        /**
         * The named arguments don't set the read order: the reads run top to bottom and must match
         * the write order above.
         */
        override fun createFromParcel(source: Parcel): SearchFilter {
            return SearchFilter(
                category =  source.createStringArrayList(),
                distance = source.readString(),
                eventStartDate = source.readString(),
                subCategory = source.createStringArrayList()
            )
        }
        override fun newArray(size: Int): Array<SearchFilter?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * Android looks up this static CREATOR field when it unparcels a SearchFilter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilter> = FilterCreator()
    }
}
