/*
 * Holds one search response: the matching items, geo entries tied to items by their list index,
 * and a flag for further results. It is built from the API DTO, can be re-sorted by nearest
 * distance, and is written to and rebuilt from an Android Parcel. sortedByDistance asks
 * getMatchingGeoDistances to stamp each item with its smallest geo distance, then orders the items
 * by that value. writeToParcel and QueryResponseCreator share one field layout, so a change to
 * either must be mirrored in the other.
 */
package org.galmero.physicianfinder.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.comparisons.nullsFirst
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo
import org.galmero.physicianfinder.data.model.apidata.QueryResponseDto

@JsonClass(generateAdapter = true)
data class QueryResponse(
    val matchingItems: List<MatchingItem>? = null,
    val matchingGeo: List<MatchingGeo>? = null,
    val hasMore: Boolean? = null
) : Parcelable {
    /**
     * Each DTO item is converted through MatchingItem(it). The geo list and hasMore are passed on
     * as they are. A null item list stays null.
     */
    constructor(dto: QueryResponseDto) : this(
        dto.matchingItems?.map { MatchingItem(it) },
        dto.matchingGeo,
        dto.hasMore
    )

    /**
     * For each item, only geo entries whose matchingItemIndex equals the item's position in
     * matchingItems are used. The item keeps the smallest distance, or null when it has no geo
     * entry with a distance. A null matchingItems gives an empty list.
     */
    private fun getMatchingGeoDistances(): List<MatchingItem> {
        // get the list of geo values associated with a matching item index, then order by distance
        return matchingItems?.mapIndexed { matchingItemIndex, item ->
            val sortedGeos = matchingGeo?.filter { it.matchingItemIndex?.toInt() == matchingItemIndex && it.distance != null }
                ?.sortedWith(nullsFirst(compareBy<MatchingGeo> { it.distance }))
            // Filtering has already dropped entries with no distance, so after the ascending sort
            // the first entry holds the smallest distance. For example, distances 5.2 and 3.1 give
            // 3.1. An empty or null geo list gives null here.
            val geo = sortedGeos?.firstOrNull()
            val distance = geo?.distance
            // Only geoDistance changes in the copy; every other field of the item is kept.
            item.copy(geoDistance = distance)
        } ?: emptyList()
    }

    /**
     * sortedBy puts items with a null geoDistance first, and the sort is stable. For example, A
     * (no geo), B (4.0) and C (2.5) come out as A, C, B. matchingGeo and hasMore are copied over
     * unchanged.
     */
    fun sortedByDistance() = copy(matchingItems = getMatchingGeoDistances().sortedBy { it.geoDistance })

    override fun describeContents() = 0

    /**
     * Each field is written as an int presence flag (0 for null, 1 for present), followed by its
     * data only when the flag is 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (matchingItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many to read back.
            out.writeInt(matchingItems.size)
            matchingItems.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (matchingGeo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(matchingGeo.size)
            matchingGeo.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (hasMore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as the int 1 or 0.
            out.writeInt(if (hasMore) 1 else 0)
        }
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: items, then geo, then
     * hasMore.
     */
    object QueryResponseCreator : Parcelable.Creator<QueryResponse> {
        override fun createFromParcel(source: Parcel): QueryResponse {
            val hasMatchingItems: Boolean = source.readInt() != 0
            var matchingItems: ArrayList<MatchingItem>? = null
            if (hasMatchingItems) {
                val matchingItemsSize: Int = source.readInt()
                matchingItems = ArrayList(matchingItemsSize)
                repeat(matchingItemsSize) {
                    // Each element is read through MatchingItem's own creator, which must match
                    // MatchingItem.writeToParcel.
                    matchingItems.add(MatchingItem.CREATOR.createFromParcel(source))
                }
            }

            val hasMatchingGeo: Boolean = source.readInt() != 0
            var matchingGeo: ArrayList<MatchingGeo>? = null
            if (hasMatchingGeo) {
                val matchingGeoSize: Int = source.readInt()
                matchingGeo = ArrayList(matchingGeoSize)
                repeat(matchingGeoSize) {
                    matchingGeo.add(MatchingGeo.CREATOR.createFromParcel(source))
                }
            }

            val hasHasMore: Boolean = source.readInt() != 0
            var hasMore: Boolean? = null
            if (hasHasMore) {
                // Any nonzero int reads back as true.
                hasMore = source.readInt() != 0
            }

            return QueryResponse(matchingItems, matchingGeo, hasMore)
        }

        override fun newArray(size: Int): Array<QueryResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryResponse> = QueryResponseCreator
    }
}
