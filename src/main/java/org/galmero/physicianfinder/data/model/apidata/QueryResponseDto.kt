/*
 * Holds one page of search results decoded from JSON and lets it be passed between Android
 * components as a Parcelable. writeToParcel and the CREATOR's createFromParcel form a pair: the
 * reader consumes fields in exactly the order the writer produced them, so any change to one must
 * be mirrored in the other. Every property defaults to null, which the JSON adapter relies on when
 * a key is missing.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true tells Moshi to use a generated adapter class for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter=true)
data class QueryResponseDto  constructor(
    @Json(name="matchingItems") val matchingItems: List<MatchingItemDto>? = null,
    @Json(name="matchingGeo") val matchingGeo: List<MatchingGeo>? = null,
    @Json(name="serverTime") val serverTime: Double? = null,
    @Json(name="numFound") val numFound: Int? = null,
    @Json(name="hasMore") val hasMore: Boolean? = null

) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = this.matchingItems
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many item records follow.
            // Each item writes its own fields through its writeToParcel, and
            // MatchingItemDto.CREATOR reads them back.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        val geos = this.matchingGeo
        if(geos == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(geos.size)
            for (geo in geos) {
                geo.writeToParcel(parcel, flags)
            }

        }

        val time = this.serverTime
        if(time == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(time)
        }

        val found = this.numFound
        if(found == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(found)
        }

        val more = this.hasMore
        if(more == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Parcel has no nullable Boolean, so after the presence flag, true and false are
            // stored as 1 and 0.
            parcel.writeInt(if (more) { 1 } else { 0 })
        }

    }

    /**
     * Returning 0 reports that the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's unparceling looks
         * for it.
         */
        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<QueryResponseDto> = object : android.os.Parcelable.Creator<QueryResponseDto> {
            override fun createFromParcel(parcel: android.os.Parcel): QueryResponseDto {
                // Mirrors the matchingItems block in writeToParcel: a presence flag, then the
                // size, then that many items.
                val items: ArrayList<MatchingItemDto>?
                if (parcel.readInt() == 0) {
                    items = null
                }
                else {
                    val size = parcel.readInt()
                    items = ArrayList(size)
                    var i = 0
                    // A do-while runs its body at least once, so the size-0 case has to be
                    // excluded first; otherwise one item would be read from data that holds none.
                    if (i != size) {
                        do {
                            items.add(MatchingItemDto.CREATOR.createFromParcel(parcel))
                        }
                        while ((++i) != size)
                    }
                }

                val geos: ArrayList<MatchingGeo>?
                val hasGeos: Int = parcel.readInt()
                if(hasGeos == 0){
                    geos = null
                } else{
                    val itemSize = parcel.readInt()
                    geos = ArrayList<MatchingGeo>(itemSize)
                    var index = 0
                    if((index) != itemSize){
                        do{
                            geos.add(MatchingGeo.CREATOR.createFromParcel(parcel))
                        }
                            while ((++index) != itemSize)

                    }
                }

                val time: Double?
                if (parcel.readInt() == 0) {
                    time = null
                } else {
                    time = parcel.readDouble()
                }
                val found: Int?
                if (parcel.readInt() == 0) {
                    found = null
                } else {
                    found = parcel.readInt()
                }
                val more: Boolean?
                if (parcel.readInt() == 0) {
                    more = null
                } else {
                    // Any nonzero int reads as true, which matches the 1 written for true.
                    more = parcel.readInt() != 0
                }

                // Lists come back as ArrayList. A list that was written empty comes back empty
                // rather than null, because the presence flag is stored separately from the size.
                return QueryResponseDto(
                    items,
                    geos,
                    time,
                    found,
                    more
                )
            }
            override fun newArray(size: Int): Array<QueryResponseDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
