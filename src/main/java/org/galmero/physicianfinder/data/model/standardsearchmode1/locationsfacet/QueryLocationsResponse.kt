/*
 * Holds one page of a locations query, readable from JSON and parcelable. sortedByDistance returns
 * a copy in which each item carries the largest distance among the matchingGeo entries for its
 * index, sorted ascending with distanceless items first.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

@Parcelize
@JsonClass(generateAdapter = true)
data class QueryLocationsResponse(
    @Json(name = "hasMore") val hasMore: Boolean? = null,
    @Json(name = "matchingGeo") val matchingGeo: List<MatchingGeo>? = null,
    @Json(name = "matchingItems") val matchingItems: List<LocationsFacetSearchMatchingItem>? = null,
    @Json(name = "numFound") val numFound: Int? = null,
    @Json(name = "serverTime") val serverTime: Double? = null
) : Parcelable {
  /**
   * Recomputed on every access and left out of the parcel; any existing geoDistance is replaced,
   * with null when no entry matches.
   */
  @IgnoredOnParcel
  val sortedByDistance: QueryLocationsResponse
    get() = copy(matchingItems = itemsWithGeoDistance().sortedWith(ItemDistanceComparator()))

  /**
   * Example: entries at 2.0 and 5.0 for index 0 give item 0 the value 5.0, since the reversed
   * comparator sorts descending with nulls last.
   */
  private fun itemsWithGeoDistance(): List<LocationsFacetSearchMatchingItem> =
      matchingItems?.mapIndexed { i, item ->
          item.copy(geoDistance =
          matchingGeo?.filter { it.matchingItemIndex?.toInt() == i }
              ?.sortedWith(GeoDistanceComparator().reversed())?.firstOrNull()?.distance)
      } ?: emptyList()

  private class GeoDistanceComparator : Comparator<MatchingGeo> {
    override fun compare(p0: MatchingGeo?, p1: MatchingGeo?) = compareValues(p0?.distance, p1?.distance)
  }

  private class ItemDistanceComparator : Comparator<LocationsFacetSearchMatchingItem> {
    override fun compare(p0: LocationsFacetSearchMatchingItem?, p1: LocationsFacetSearchMatchingItem?) = compareValues(p0?.geoDistance, p1?.geoDistance)
  }
}
