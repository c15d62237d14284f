package org.galmero.physicianfinder.data.model.typeaheadsearchmode2

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

/**
 * The response containing the query terms Type Ahead results.
 *
 * @property matchingItems List of the matching items for what the user has typed in the search box.
 * @property matchingGeo List of the matching geographic areas for what the user has typed in the search box.
 * @property hasMore Whether or not there are more items matching the user's query.
 * @property numFound The number of items matching the user's query.
 * @property serverTime The server time of the response.
 */
@JsonClass(generateAdapter = true)
data class QueryTypeAheadResponse(
    @Json(name = "matchingItems")
    val matchingItems: List<TypeAheadMatchingItem>? = null,
    @Json(name = "matchingGeo")
    val matchingGeo: List<MatchingGeo>? = null,
    @Json(name = "hasMore")
    val hasMore: Boolean = false,
    @Json(name = "numFound")
    val numFound: Int? = null,
    @Json(name = "serverTime")
    val serverTime: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order and the 0/1 presence flags must match createFromParcel exactly. Each
     * nullable field gets an int flag, 0 for null and 1 for present, before its value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (matchingItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many to read. An
            // empty list writes flag 1 and size 0, and it comes back as an empty list, not null.
            dest.writeInt(matchingItems.size)
            for (i in matchingItems) {
                i.writeToParcel(dest, flags)
            }
        }
        if (matchingGeo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchingGeo.size)
            for (i in matchingGeo) {
                i.writeToParcel(dest, flags)
            }
        }
        // hasMore is never null, so it has no presence flag, only 1 or 0.
        dest.writeInt(if (hasMore) 1 else 0)
        if (numFound == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numFound)
        }
        if (serverTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The presence flag is an int, but the value itself is a long.
            dest.writeLong(serverTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryTypeAheadResponse> =
            object : Parcelable.Creator<QueryTypeAheadResponse> {
                override fun createFromParcel(source: Parcel): QueryTypeAheadResponse {
                    // The reads follow the same order as writeToParcel. Reordering either side
                    // shifts every later field.
                    val matchingItems = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<TypeAheadMatchingItem>(size).apply {
                            for (i in 0 until size) {
                                add(TypeAheadMatchingItem.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                    val matchingGeo = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<MatchingGeo>(size).apply {
                            for (i in 0 until size) {
                                add(MatchingGeo.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                    val hasMore = source.readInt() != 0
                    // The flag is consumed first, so the int is only read when the flag is
                    // non-zero.
                    val numFound = if (source.readInt() == 0) null else source.readInt()
                    val serverTime = if (source.readInt() == 0) null else source.readLong()
                    return QueryTypeAheadResponse(matchingItems, matchingGeo, hasMore, numFound, serverTime)
                }

                override fun newArray(size: Int): Array<QueryTypeAheadResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
