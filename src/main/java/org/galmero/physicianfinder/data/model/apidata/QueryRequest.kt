/*
 * Holds the parameters of one document search: query text, location, facets, filters, sorting and
 * paging. Moshi turns it into JSON through a generated adapter, using the key names given in each
 * @Json. It is also Parcelable, written out by hand: writeToParcel writes each field in
 * declaration order, and QueryRequestCreator.createFromParcel reads them back in exactly that
 * order to rebuild the object. Any field that is added, removed or reordered must be changed the
 * same way in both methods, or every later field is read from the wrong place.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, so a caller passes only the fields it needs; with Moshi's
 * default settings, null properties are left out of the JSON.
 */
@JsonClass(generateAdapter = true)
data class QueryRequest(
    // The query text used to find matching documents
    @Json(name = "q") val query: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    // The address or location to find matching documents near
    @Json(name = "near") val near: String? = null,
    @Json(name = "distance") val distance: Double? = null,
    @Json(name = "geoSearchOption") val geoSearchOption: Int? = null,
    //An alternate way to specify a location
    @Json(name = "near2") val near2: String? = null,
    // Fields to use to determine what facet(s) are computed and returned
    @Json(name = "facet") val facet: String? = null,
    // Alternate way to specify facet fields
    @Json(name = "facets") val facets: List<String>? = null,
    // Filter documents based on document field values
    @Json(name = "filters") val filters: List<QueryFilter>? = null,
    // A collection of IDs to exclude
    @Json(name = "excludeIds") val excludeIds: List<String>? = null,
    // Include documents that were previously hidden
    @Json(name = "includeHidden") val includeHidden: Boolean? = null,
    @Json(name = "includeSuggestions") val includeSuggestions: Boolean? = null,
    @Json(name = "storedQuery") val storedQuery: String? = null,
    @Json(name = "sortField") val sortField: String? = null,
    @Json(name = "sortOrder") val sortOrder: String? = null,
    @Json(name = "secondarySortField") val secondarySortField: String? = null,
    @Json(name = "secondarySortOrder") val secondarySortOrder: String? = null,
    @Json(name = "tertiarySortField") val tertiarySortField: String? = null,
    @Json(name = "tertiarySortOrder") val tertiarySortOrder: String? = null,
    @Json(name = "boostQuery") val boostQuery: List<BoostQuery>? = null,
    @Json(name = "randomSort") val randomSort: Long? = null,
    @Json(name = "skip") val skip: Int? = null,
    @Json(name = "take") val take: Int? = null,
    @Json(name = "searchMode") val searchMode: Int? = null,
    @Json(name = "language") val language: String? = null
) : Parcelable {

    // Returns 0 because nothing in the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(query)
        // Nullable numbers and booleans get an int marker before the value: 0 means null and no
        // value follows; 1 means a value follows. For example, latitude 40.5 writes 1 then 40.5,
        // while a null latitude writes only 0.
        if (latitude == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        // Strings and string lists need no marker because Parcel's writeString and writeStringList
        // record null themselves.
        out.writeString(near)
        if (distance == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        if (geoSearchOption == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(geoSearchOption)
        }
        out.writeString(near2)
        out.writeString(facet)
        out.writeStringList(facets)
        // A nested list writes the marker, then its size, then each element through that element's
        // own writeToParcel. An empty list writes 1 then 0 and comes back as an empty list, not as
        // null.
        if (filters == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(filters.size)
            for (n in filters) {
                n.writeToParcel(out, flags)
            }
        }
        out.writeStringList(excludeIds)
        if (includeHidden == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The boolean is stored as 1 or 0 after the presence marker, so a non-null flag takes
            // two ints.
            out.writeInt(if (includeHidden) 1 else 0)
        }
        if (includeSuggestions == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (includeSuggestions) 1 else 0)
        }
        out.writeString(storedQuery)
        out.writeString(sortField)
        out.writeString(sortOrder)
        out.writeString(secondarySortField)
        out.writeString(secondarySortOrder)
        out.writeString(tertiarySortField)
        out.writeString(tertiarySortOrder)
        // Follows the same marker, size, elements layout as filters; BoostQuery's own write and
        // read must also agree, or every field after this one is misread.
        if (boostQuery == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(boostQuery.size)
            for (n in boostQuery) {
                n.writeToParcel(out, flags)
            }
        }
        if (randomSort == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(randomSort)
        }
        if (skip == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(skip)
        }
        if (take == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(take)
        }
        if (searchMode == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(searchMode)
        }
        // This is the last field written, so it must also be the last one read in
        // createFromParcel.
        out.writeString(language)
    }

    // Mirrors writeToParcel step by step: each marker is read before its value, so every read has
    // to follow the write order exactly.
    class QueryRequestCreator : Parcelable.Creator<QueryRequest> {

        override fun createFromParcel(parcel: Parcel): QueryRequest {
            val queryIn = parcel.readString()
            // The second readDouble runs only when the marker is non-zero, so a null field uses
            // one int instead of two values.
            val latitudeIn = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitudeIn = if (parcel.readInt() == 0) null else parcel.readDouble()
            val nearIn = parcel.readString()
            val distanceIn = if (parcel.readInt() == 0) null else parcel.readDouble()
            val geoSearchOptionIn = if (parcel.readInt() == 0) null else parcel.readInt()
            val near2In = parcel.readString()
            val facetIn = parcel.readString()
            // Returns null when a null list was written, and an ArrayList otherwise, which matches
            // writeStringList.
            val facetsIn = parcel.createStringArrayList()
            val filtersIn: ArrayList<QueryFilter>?
            if (parcel.readInt() == 0) {
                filtersIn = null
            } else {
                // The count is used as the list's starting capacity, and then QueryFilter.CREATOR
                // reads that many elements one after another.
                val filterCount = parcel.readInt()
                filtersIn = ArrayList<QueryFilter>(filterCount)
                for (i in 0 until filterCount) {
                    filtersIn.add(QueryFilter.CREATOR.createFromParcel(parcel))
                }
            }
            val excludeIdsIn = parcel.createStringArrayList()
            // Reads the marker and then the stored int; any non-zero value becomes true.
            val includeHiddenIn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val includeSuggestionsIn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val storedQueryIn = parcel.readString()
            val sortFieldIn = parcel.readString()
            val sortOrderIn = parcel.readString()
            val secondarySortFieldIn = parcel.readString()
            val secondarySortOrderIn = parcel.readString()
            val tertiarySortFieldIn = parcel.readString()
            val tertiarySortOrderIn = parcel.readString()
            val boostQueryIn: ArrayList<BoostQuery>?
            if (parcel.readInt() == 0) {
                boostQueryIn = null
            } else {
                val boostQueryCount = parcel.readInt()
                boostQueryIn = ArrayList<BoostQuery>(boostQueryCount)
                for (i in 0 until boostQueryCount) {
                    boostQueryIn.add(BoostQuery.CREATOR.createFromParcel(parcel))
                }
            }
            val randomSortIn = if (parcel.readInt() == 0) null else parcel.readLong()
            val skipIn = if (parcel.readInt() == 0) null else parcel.readInt()
            val takeIn = if (parcel.readInt() == 0) null else parcel.readInt()
            val searchModeIn = if (parcel.readInt() == 0) null else parcel.readInt()
            val languageIn = parcel.readString()
            // The arguments are passed by position, so their order must match the constructor.
            // Swapping two values of the same type, such as the sort strings, would still compile
            // but would put the wrong values in those fields.
            return QueryRequest(
                queryIn,
                latitudeIn,
                longitudeIn,
                nearIn,
                distanceIn,
                geoSearchOptionIn,
                near2In,
                facetIn,
                facetsIn,
                filtersIn,
                excludeIdsIn,
                includeHiddenIn,
                includeSuggestionsIn,
                storedQueryIn,
                sortFieldIn,
                sortOrderIn,
                secondarySortFieldIn,
                secondarySortOrderIn,
                tertiarySortFieldIn,
                tertiarySortOrderIn,
                boostQueryIn,
                randomSortIn,
                skipIn,
                takeIn,
                searchModeIn,
                languageIn
            )
        }

        /**
         * Gives Android a correctly typed array of nulls for parcelling arrays of requests.
         */
        override fun newArray(size: Int): Array<QueryRequest?> {
            return arrayOfNulls(size)
        }
    }

    // Necessary to instantiate when parcelling. Name is always CREATOR
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryRequest> = QueryRequestCreator()
    }
}
