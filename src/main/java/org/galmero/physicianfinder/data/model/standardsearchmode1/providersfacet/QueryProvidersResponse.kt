/*
 * Holds a page of provider search results read from JSON, and lets it pass between Android
 * components as a Parcelable. sortedItems gives each item the smallest distance among the geo
 * entries that point at its index, then returns a copy ordered by that distance. writeToParcel and
 * ParcelCreator must stay in step: each nullable field goes in as a 0/1 presence flag and then its
 * value, in one fixed field order.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

@JsonClass(generateAdapter = true)
data class QueryProvidersResponse(

	@Json(name = "hasMore")
	val hasMore: Boolean? = null,

	@Json(name = "matchingGeo")
	val matchingGeo: List<MatchingGeo>? = null,

	@Json(name = "matchingItems")
	val matchingItems: List<ProvidersFacetSearchMatchingItem>? = null,

	@Json(name = "numFound")
	val numFound: Int? = null,

	@Json(name = "serverTime")
	val serverTime: Double? = null
) : Parcelable {

	/**
	 * Sorts ascending by geoDistance, and compareValues ranks null below any number, so items with
	 * no geo entry come first. sortedWith keeps the original order among equal keys. Example:
	 * distances [3.0, null, 1.5] become [null, 1.5, 3.0].
	 */
	fun sortedItems(): QueryProvidersResponse = copy(matchingItems = itemsWithGeoDistance().sortedWith(MatchingItemComparator()))

	// Gives each item the distance of the nearest geo entry that refers to its index.
	private fun itemsWithGeoDistance(): List<ProvidersFacetSearchMatchingItem> =
		matchingItems?.mapIndexed { i, item ->
			val distance = matchingGeo
				?.filter { it.matchingItemIndex?.toInt() == i && it.distance != null }
				?.sortedWith(nullsLast(MatchingGeoComparator()))
				?.firstOrNull()
				?.distance

			// Distance stays null when matchingGeo is null or no entry refers to index i. Example:
			// entries (index 0, 5.0) and (index 0, 2.0) give item 0 the distance 2.0.
			item.copy(geoDistance = distance)
		} ?: emptyList()

	class MatchingGeoComparator : Comparator<MatchingGeo> {
		override fun compare(o1: MatchingGeo, o2: MatchingGeo): Int {
			return compareValues(o1.distance, o2.distance)
		}
	}

	class MatchingItemComparator : Comparator<ProvidersFacetSearchMatchingItem> {
		override fun compare(o1: ProvidersFacetSearchMatchingItem, o2: ProvidersFacetSearchMatchingItem): Int =
			compareValues(o1.geoDistance, o2.geoDistance)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (hasMore == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt((if (hasMore) 1 else 0))
		}
		if (matchingGeo == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// The size goes before the elements so that the reader knows how many to create.
			writeInt(matchingGeo.size)
			for (i in matchingGeo) {
				i.writeToParcel(dest, flags)
			}
		}
		if (matchingItems == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(matchingItems.size)
			for (i in matchingItems) {
				i.writeToParcel(dest, flags)
			}
		}
		if (numFound == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(numFound)
		}
		if (serverTime == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeDouble(serverTime)
		}
	}

	class ParcelCreator : Parcelable.Creator<QueryProvidersResponse> {
		override fun createFromParcel(parcel: Parcel): QueryProvidersResponse = with(parcel) {
			// The first readInt is the presence flag, and a value follows only when the flag is
			// non-zero, as the writer produced it.
			val hasMore = if (readInt() == 0) null else readInt() != 0
			val matchingGeo = if (readInt() == 0) null else {
				MutableList(readInt()) {
					MatchingGeo.CREATOR.createFromParcel(parcel)
				}
			}
			val matchingItems = if (readInt() == 0) null else {
				MutableList(readInt()) {
					ProvidersFacetSearchMatchingItem.CREATOR.createFromParcel(parcel)
				}
			}
			val numFound = if (readInt() == 0) null else readInt()
			val serverTime = if(readInt() == 0) null else readDouble()
			return QueryProvidersResponse(hasMore, matchingGeo, matchingItems, numFound, serverTime)
		}

		override fun newArray(size: Int): Array<QueryProvidersResponse?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<QueryProvidersResponse> = ParcelCreator()
	}

}
