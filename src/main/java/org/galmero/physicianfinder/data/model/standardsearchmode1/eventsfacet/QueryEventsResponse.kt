/*
 * Holds one page of an events query response, decoded from JSON through Moshi and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel share a hand-written
 * layout: for each field an int flag, 0 for null and 1 for present, then the value, with each list
 * written as its size followed by every element through that element's own Parcelable code. Both
 * methods must visit the fields in the same order, or reading lands on the wrong values.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

/**
 * Every field defaults to null, so a JSON key that is absent leaves its field null; the key
 * "matchingItems" fills eventsFacetSearchMatchingItems.
 */
@JsonClass(generateAdapter = true)
data class QueryEventsResponse(
  @Json(name = "hasMore")
  val hasMore: Boolean? = null,
  @Json(name = "matchingGeo")
  val matchingGeo: List<MatchingGeo>? = null,
  @Json(name = "matchingItems")
  val eventsFacetSearchMatchingItems: List<EventsFacetSearchMatchingItem>? = null,
  @Json(name = "numFound")
  val numFound: Int? = null,
  @Json(name = "serverTime")
  val serverTime: Double? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // hasMore takes two ints, the flag and then 1 for true or 0 for false; for example, false
    // writes 1 then 0, and null writes only 0.
    if (hasMore == null) {dest.writeInt(0)}
      else {dest.writeInt(1); dest.writeInt(if (hasMore) 1 else 0)}

    if (matchingGeo == null) {dest.writeInt(0)}
      else {dest.writeInt(1); dest.writeInt(matchingGeo.size)
      // Elements are written inline with no type tag, so the reader must already know the element
      // type, as createFromParcel does through each CREATOR.
      for (x in matchingGeo) { x.writeToParcel(dest, flags) }
    }

    if (eventsFacetSearchMatchingItems == null) {dest.writeInt(0)}
      else {dest.writeInt(1); dest.writeInt(eventsFacetSearchMatchingItems.size)
      for (x in eventsFacetSearchMatchingItems) { x.writeToParcel(dest, flags) }
    }

    if (numFound == null) {dest.writeInt(0)}
      else {dest.writeInt(1); dest.writeInt(numFound)}

    if (serverTime == null) {dest.writeInt(0)}
      else {dest.writeInt(1); dest.writeDouble(serverTime)}
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<QueryEventsResponse> =
      object : Parcelable.Creator<QueryEventsResponse> {
        override fun createFromParcel(source: Parcel): QueryEventsResponse {
          // Any nonzero second int reads back as true.
          val hasMore: Boolean? =
            if (source.readInt() == 0) null
            else source.readInt() != 0
          val matchingGeo: ArrayList<MatchingGeo>? =
            if (source.readInt() == 0) null
            else {
              val size = source.readInt()
              ArrayList<MatchingGeo>(size).apply {
                repeat(size) {add(MatchingGeo.CREATOR.createFromParcel(source))}
              }
            }
          val eventsFacetSearchMatchingItems: ArrayList<EventsFacetSearchMatchingItem>? =
            if (source.readInt() == 0) null
            else {
              val size = source.readInt()
              ArrayList<EventsFacetSearchMatchingItem>(size).apply {
                repeat(size) {add(EventsFacetSearchMatchingItem.CREATOR.createFromParcel(source))}
              }
            }
          val numFound: Int? =
            if (source.readInt() == 0) null
            else source.readInt()
          val serverTime: Double? =
            if (source.readInt() == 0) null
            else source.readDouble()
          // The arguments are positional and follow the declaration order of the constructor.
          return QueryEventsResponse(hasMore, matchingGeo, eventsFacetSearchMatchingItems,
            numFound, serverTime)
        }

        override fun newArray(size: Int): Array<QueryEventsResponse?> {
          return arrayOfNulls(size)
        }
      }
  }
}
