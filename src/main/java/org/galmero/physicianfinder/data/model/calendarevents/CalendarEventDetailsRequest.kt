/*
 * Search request that a generated Moshi adapter turns into JSON and that hand-written code writes
 * to and reads from an Android Parcel.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEventDetailsRequest(
    @Json(name = "searchFilter") val searchFilter: SearchFilter? = null,
    @Json(name = "searchTerm") val searchTerm: String? = null,
    @Json(name = "selecteddate") val selecteddate: String? = null,
) : Parcelable {
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag comes before the filter, so the reader knows whether filter data follows.
        // The filter writes its own fields inline.
        searchFilter?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeString accepts null, so the two strings need no presence flag.
        parcel.writeString(searchTerm)
        parcel.writeString(selecteddate)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarEventDetailsRequest> {
        /**
         * Reads in exactly the write order: flag, optional filter, searchTerm, then selecteddate.
         * Any other order would misalign every later field.
         */
        final override fun createFromParcel(parcel: Parcel): CalendarEventDetailsRequest =
                CalendarEventDetailsRequest( if (parcel.readInt() == 0) null else
                SearchFilter.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString())

        final override fun newArray(size: Int): Array<CalendarEventDetailsRequest?> = arrayOfNulls<CalendarEventDetailsRequest?>(size)
    }
}
