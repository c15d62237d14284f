/*
 * Holds the query for a calendar-events search. Moshi maps it to JSON with the lower-case names
 * from the @Json annotations, and it can also travel through an Android Parcel.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEventsRequest(
  @Json(name = "distance") val distance: String,
  @Json(name = "filters") val filters: String,
  @Json(name = "filtersAreDefault") val filtersAreDefault: Boolean,
  @Json(name = "location") val location: String,
  @Json(name = "locationCurrent") val locationCurrent: Boolean,
  @Json(name = "locationId") val locationId: String,
  @Json(name = "near") val near: String,
  @Json(name = "page") val page: Int,
  @Json(name = "searchTerm") val searchTerm: String
) : Parcelable {
  /**
   * Returns 0 because no property is a file descriptor.
   */
  override fun describeContents(): Int = 0

  /**
   * The write order here is the read order in createFromParcel. Booleans go in as 1 or 0, because
   * both sides must agree field by field.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(distance)
    out.writeString(filters)
    out.writeInt(if (filtersAreDefault) 1 else 0)
    out.writeString(location)
    out.writeInt(if (locationCurrent) 1 else 0)
    out.writeString(locationId)
    out.writeString(near)
    out.writeInt(page)
    out.writeString(searchTerm)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CalendarEventsRequest> {
      // Arguments are evaluated left to right, matching the write order. The !! holds because
      // writeToParcel only writes non-null strings.
      override fun createFromParcel(parcel: Parcel): CalendarEventsRequest = CalendarEventsRequest(parcel.readString()!!,
          parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!,
          parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
          parcel.readString()!!)

      override fun newArray(size: Int): Array<CalendarEventsRequest?> = arrayOfNulls(size)
    }
  }
}
