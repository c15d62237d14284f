/*
 * Holds one page of calendar event search results. Every field is nullable and defaults to null,
 * so keys absent from the JSON are tolerated, and Parcelize lets the object be written to an
 * Android Parcel.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

@JsonClass(generateAdapter = true)
@Parcelize
data class CalendarEventsResponse(
    @Json(name = "hasMore") val hasMore: Boolean? = null,
    @Json(name = "matchingGeo") val matchingGeo: List<MatchingGeo>? = null,
    @Json(name = "matchingItems") val matchingItems: List<EventMatchingItem>? = null,
    @Json(name = "numFound") val numFound: Int? = null,
    @Json(name = "serverTime") val serverTime: Double? = null,
) : Parcelable
