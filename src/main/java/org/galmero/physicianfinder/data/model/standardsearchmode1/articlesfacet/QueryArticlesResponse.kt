/*
 * Holds one page of an article search result: matched items, matched geography entries, server
 * time, the hit count and a has-more flag. Moshi reads it through a generated adapter, and it is
 * Parcelable so it can travel between Android components. toCardList sorts the matched items
 * newest-first and maps each to an ArticleItem for display. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order with the same
 * presence flags.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.ArticleItem
import org.galmero.physicianfinder.data.model.apidata.ArticleMatchingItem
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

@JsonClass(generateAdapter = true)
data class QueryArticlesResponse(@Json(name = "matchingItems")
    val matchingItems: List<ArticleMatchingItem>? = null,
    @Json(name = "matchingGeo")
    val matchingGeo: List<MatchingGeo>? = null,
                                 @Json(name = "serverTime")
    val serverTime: Double? = null,
                                 @Json(name = "numFound")
    val numFound: Int? = null,
                                 @Json(name = "hasMore")
    val hasMore: Boolean? = null)  : Parcelable
{


    // compareValuesBy treats null as smaller than any value. Because the arguments are swapped,
    // items whose publish date is missing or yields null land after all dated items.
    class PublishDateComparator : Comparator<ArticleMatchingItem> {
        override fun compare(o1: ArticleMatchingItem, o2: ArticleMatchingItem): Int {
            // Newest first: compares the parsed publish dates as longs in descending order
            return compareValuesBy(o2, o1) { user ->
                user.publishDate?.parseIsoTimestamp()
            }
        }
    }


    // Returns an empty list when matchingItems is null. Image path and link URL get the site host
    // prefixed only when present; otherwise they stay null. ArticleItem's arguments are
    // positional, so their order must match its constructor.
    fun toCardList(): MutableList<ArticleItem> {
        val opListItems: MutableList<ArticleItem> = mutableListOf()

        // sortedWith returns a new list and leaves matchingItems in its received order; it is a
        // stable sort, so items with equal dates keep their relative order.
        val sortedList = matchingItems?.sortedWith(PublishDateComparator())

        //the site host is not included in the API urls so it has to be concatenated here...
        if (sortedList != null) {
            for (item in sortedList) {

                opListItems.add(
                    ArticleItem(
                        item.articleImage?.imagePath?.let { "https://www.health-system.example" + it },
                        item.articleTitle,
                        item.articleCategory,
                        item.publishDate?.formatPublishAge(),
                        item.globalSearchCard?.linkUrl?.let { "https://www.health-system.example" + it },
                        item.itemID,
                        item.articleSubTitle

                    )
                )

            }
        }
        return opListItems
    }


    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is written as an int presence flag (0 for null, 1 for a value) followed
    // by the value itself. Lists write their size before their elements so the reader knows how
    // many to read back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (matchingItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchingItems.size)
            for (v in matchingItems) {
                v.writeToParcel(dest, flags)
            }
        }
        if (matchingGeo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchingGeo.size)
            for (v in matchingGeo) {
                v.writeToParcel(dest, flags)
            }
        }
        if (serverTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(serverTime)
        }
        if (numFound == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numFound)
        }
        if (hasMore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Parcel has no nullable Boolean, so the value is stored as 1 or 0 after the presence
            // flag.
            dest.writeInt(if (hasMore) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<QueryArticlesResponse> {
        /**
         * Reads in exactly the same sequence writeToParcel writes. An absent list comes back as
         * null, not as an empty list, so the null-versus-empty distinction survives the round
         * trip.
         */
        override fun createFromParcel(parcel: Parcel): QueryArticlesResponse {
            var matchingItems: MutableList<ArticleMatchingItem>? = null
            var matchingGeo: MutableList<MatchingGeo>? = null
            val serverTime: Double?
            val numFound: Int?
            val hasMore: Boolean?
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val item__LOCAL = ArrayList<ArticleMatchingItem>(count)
                repeat(count) {
                    item__LOCAL.add(ArticleMatchingItem.CREATOR.createFromParcel(parcel))
                }
                matchingItems = item__LOCAL
            }
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val item__LOCAL = ArrayList<MatchingGeo>(count)
                repeat(count) {
                    item__LOCAL.add(MatchingGeo.CREATOR.createFromParcel(parcel))
                }
                matchingGeo = item__LOCAL
            }
            if (parcel.readInt() == 0) {
                serverTime = null
            } else {
                serverTime = parcel.readDouble()
            }
            if (parcel.readInt() == 0) {
                numFound = null
            } else {
                numFound = parcel.readInt()
            }
            if (parcel.readInt() == 0) {
                hasMore = null
            } else {
                // Any nonzero int reads back as true, matching the 1 or 0 written for hasMore.
                hasMore = parcel.readInt() != 0
            }
            return QueryArticlesResponse(
                matchingItems,
                matchingGeo,
                serverTime,
                numFound,
                hasMore
            )
        }

        /**
         * Required by the Parcelable contract to allocate arrays of this type; the array starts
         * with every slot null.
         */
        override fun newArray(size: Int): Array<QueryArticlesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
