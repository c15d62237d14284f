/*
 * Holds one search response's paging data and result lists, which can be read from JSON and also
 * passed through an Android Parcel. writeToParcel and the Parcel constructor must handle the five
 * properties in the same order and with the same layout. Each property starts with an int flag;
 * when the flag is 1 the value follows, and a list is written as its size followed by each
 * element. CREATOR rebuilds instances by calling that constructor.
 */
package org.galmero.physicianfinder.data.model.globalsearchmode3

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

/**
 * Moshi codegen produces GlobalSearchQueryResponseJsonAdapter for this class. Every property
 * defaults to null, so any key missing from the JSON leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class GlobalSearchQueryResponse(
    @Json(name = "hasMore") val hasMore: Boolean? = null,
    @Json(name = "matchingGeo") val matchingGeo: List<MatchingGeo>? = null,
    @Json(name = "matchingItems") val globalSearchMatchingItems: List<GlobalSearchMatchingItem>? = null,
    @Json(name = "numFound") val numFound: Int? = null,
    @Json(name = "serverTime") val serverTime: Double? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<MatchingGeo>(size).apply {
                // Elements are read through MatchingGeo's own CREATOR, so each one must match what
                // MatchingGeo.writeToParcel wrote. A size of 0 yields an empty list, not null.
                repeat(size) { add(MatchingGeo.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<GlobalSearchMatchingItem>(size).apply {
                // Same pattern for the items list, relying on GlobalSearchMatchingItem reading
                // back exactly what its writeToParcel wrote.
                repeat(size) { add(GlobalSearchMatchingItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    /**
     * The Boolean is stored as the int 1 or 0. Example: a null numFound writes only 0, while a
     * numFound of 5 writes 1 and then 5. Changing the order here without changing the constructor
     * would misread every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hasMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMore) 1 else 0)
        }
        if (matchingGeo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchingGeo.size)
            for (geo in matchingGeo) {
                geo.writeToParcel(parcel, flags)
            }
        }
        if (globalSearchMatchingItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(globalSearchMatchingItems.size)
            for (item in globalSearchMatchingItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (numFound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numFound)
        }
        if (serverTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(serverTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalSearchQueryResponse> {
        override fun createFromParcel(parcel: Parcel): GlobalSearchQueryResponse {
            return GlobalSearchQueryResponse(parcel)
        }

        override fun newArray(size: Int): Array<GlobalSearchQueryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
