/*
 * Search response that holds an optional list of results and an optional total count. A generated
 * Moshi adapter handles its JSON, and hand-written code flattens it into an Android Parcel.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEventDetailsResponse(
    @Json(name = "SearchResults") val results: List<CalendarEventDetailsResult>? = null,
    @Json(name = "TotalCount") val count: Int? = null,
) : Parcelable {
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout is a presence flag, the list size, then each result written inline without a
        // class name. Reading must therefore use the result type's creator directly.
        results?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(i in it) {
                i.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // writeInt cannot carry null, so a 1 or 0 flag comes before the count. A null count writes
        // only the 0.
        count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarEventDetailsResponse> {
        final override fun createFromParcel(parcel: Parcel): CalendarEventDetailsResponse {
            // Mirrors writeToParcel field by field. The list is rebuilt as an ArrayList presized
            // to the written count.
            val results = if(parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CalendarEventDetailsResult>(size)
                for(i in 0 until size) {
                    // parcelableCreator returns CalendarEventDetailsResult's CREATOR, which
                    // matches how each item was written.
                    list.add(parcelableCreator<CalendarEventDetailsResult>().createFromParcel(parcel))
                }
                list
            }
            // The count flag is read only after the whole list, because that is where
            // writeToParcel put it.
            val count = if(parcel.readInt() == 0) null else
                parcel.readInt()
            return CalendarEventDetailsResponse(results, count)
        }
        final override fun newArray(size: Int): Array<CalendarEventDetailsResponse?> = arrayOfNulls<CalendarEventDetailsResponse?>(size)
    }
}
