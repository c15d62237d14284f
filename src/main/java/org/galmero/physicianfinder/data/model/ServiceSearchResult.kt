/*
 * Holds one service entry from a search result list and carries it between Android components in a
 * Parcel. Entries come either from the primary constructor, which takes every field, or from a
 * secondary constructor that maps a MatchingItem, fills the rest with defaults and builds the page
 * link with buildUrl. writeToParcel and ServiceSearchResultCreator.createFromParcel share one
 * fixed field order and one encoding, so a change to either must be mirrored in the other. equals,
 * hashCode and toString cover all twenty-one constructor fields, including the private ones.
 */
package org.galmero.physicianfinder.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

/**
 * facet is the only parameter without a default. order is a var and takes part in equals and
 * hashCode, so changing it after the object is stored in a hash-based collection changes its hash.
 */
class ServiceSearchResult(
    override val id: String = "",
    private val npid: String = "",
    override val name: String = "",
    override val imageUrl: String = "",
    override val rating: Float? = null,
    override val ratingString: String = "",
    override val details: String = "",
    override val locationType: List<String>? = null,
    private val phoneNumbers: List<String>? = null,
    override var order: Int = 2,
    override val facet: String,
    override val urlField: String = "",
    override val geoDistance: Double? = null,
    override val enableOnlineScheduling: Boolean? = null,
    override val enableMyChartScheduling: Boolean? = null,
    override val myChartSchedulingURL: String? = null,
    private val physicianLocation: List<PhysicianLocation>? = null,
    private val isPartOfGalmeRoGroup: Boolean = false,
    override val allowVirtualVisits: Boolean? = null,
    override val distinction: Distinction? = null,
    override val visitTypes: List<VisitTypeAlt>? = null
) : SearchHeaderResult, Parcelable {

    /**
     * Builds an entry from a MatchingItem. A missing id, name, image path or description becomes
     * "", and a missing online-scheduling or virtual-visit flag becomes false rather than null.
     * npid, rating, phone numbers, distance, MyChart fields, locations and visit types keep their
     * defaults, so entries made here never carry them.
     */
    constructor(facet: String, baseUrl: String, matchingItem: MatchingItem, order: Int) : this(
        id = matchingItem.itemID ?: "",
        name = matchingItem.globalSearchCard?.itemDisplayName ?: "",
        imageUrl = matchingItem.globalSearchCard?.thumbnailImage?.imagePath ?: "",
        details = matchingItem.globalSearchCard?.metaDescription ?: "",
        order = order,
        facet = facet,
        urlField = buildUrl(baseUrl, matchingItem.globalSearchCard?.linkUrl),
        enableOnlineScheduling = matchingItem.enableOnlineScheduling ?: false,
        allowVirtualVisits = matchingItem.allowVirtualVisits ?: false
    )

    /**
     * Compares every constructor field, private ones included, and lists are compared with their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceSearchResult) return false

        if (id != other.id) return false
        if (npid != other.npid) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (rating != other.rating) return false
        if (ratingString != other.ratingString) return false
        if (details != other.details) return false
        if (locationType != other.locationType) return false
        if (phoneNumbers != other.phoneNumbers) return false
        if (order != other.order) return false
        if (facet != other.facet) return false
        if (urlField != other.urlField) return false
        if (geoDistance != other.geoDistance) return false
        if (enableOnlineScheduling != other.enableOnlineScheduling) return false
        if (enableMyChartScheduling != other.enableMyChartScheduling) return false
        if (myChartSchedulingURL != other.myChartSchedulingURL) return false
        if (physicianLocation != other.physicianLocation) return false
        if (isPartOfGalmeRoGroup != other.isPartOfGalmeRoGroup) return false
        if (allowVirtualVisits != other.allowVirtualVisits) return false
        if (distinction != other.distinction) return false
        if (visitTypes != other.visitTypes) return false

        return true
    }

    /**
     * Folds each field into the running value as 31 * result + fieldHash, in the same field order
     * as equals, and a null field adds 0. Int overflow wraps silently. Objects that are equal
     * under equals therefore always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + npid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + ratingString.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + (locationType?.hashCode() ?: 0)
        result = 31 * result + (phoneNumbers?.hashCode() ?: 0)
        result = 31 * result + order.hashCode()
        result = 31 * result + facet.hashCode()
        result = 31 * result + urlField.hashCode()
        result = 31 * result + (geoDistance?.hashCode() ?: 0)
        result = 31 * result + (enableOnlineScheduling?.hashCode() ?: 0)
        result = 31 * result + (enableMyChartScheduling?.hashCode() ?: 0)
        result = 31 * result + (myChartSchedulingURL?.hashCode() ?: 0)
        result = 31 * result + (physicianLocation?.hashCode() ?: 0)
        result = 31 * result + isPartOfGalmeRoGroup.hashCode()
        result = 31 * result + (allowVirtualVisits?.hashCode() ?: 0)
        result = 31 * result + (distinction?.hashCode() ?: 0)
        result = 31 * result + (visitTypes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceSearchResult(" +
                "id=$id, " +
                "npid=$npid, " +
                "name=$name, " +
                "imageUrl=$imageUrl, " +
                "rating=$rating, " +
                "ratingString=$ratingString, " +
                "details=$details, " +
                "locationType=$locationType, " +
                "phoneNumbers=$phoneNumbers, " +
                "order=$order, " +
                "facet=$facet, " +
                "urlField=$urlField, " +
                "geoDistance=$geoDistance, " +
                "enableOnlineScheduling=$enableOnlineScheduling, " +
                "enableMyChartScheduling=$enableMyChartScheduling, " +
                "myChartSchedulingURL=$myChartSchedulingURL, " +
                "physicianLocation=$physicianLocation, " +
                "isPartOfGalmeRoGroup=$isPartOfGalmeRoGroup, " +
                "allowVirtualVisits=$allowVirtualVisits, " +
                "distinction=$distinction, " +
                "visitTypes=$visitTypes" +
                ")"
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one for one. Each
     * nullable number or flag is preceded by a presence int: 0 means null and nothing follows, and
     * 1 means the value follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(npid)
        dest.writeString(name)
        dest.writeString(imageUrl)
        // A rating of 4.5 is written as 1 then 4.5, and a null rating as a single 0.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(rating)
        }
        dest.writeString(ratingString)
        dest.writeString(details)
        // writeStringList also accepts null, which createStringArrayList reads back as null.
        dest.writeStringList(locationType)
        dest.writeStringList(phoneNumbers)
        dest.writeInt(order)
        dest.writeString(facet)
        dest.writeString(urlField)
        if (geoDistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(geoDistance)
        }
        // A nullable Boolean takes two ints: false is written as 1, 0 and true as 1, 1, while null
        // is just 0.
        if (enableOnlineScheduling == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enableOnlineScheduling) 1 else 0)
        }
        if (enableMyChartScheduling == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enableMyChartScheduling) 1 else 0)
        }
        dest.writeString(myChartSchedulingURL)
        // A list of objects is written as a presence flag, then its size, then each element in
        // turn, so two locations give 1, 2 and then two records. The elements write themselves
        // directly, without a class name, so the reader must already know their type.
        if (physicianLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(physicianLocation.size)
            for (location in physicianLocation) {
                location.writeToParcel(dest, flags)
            }
        }
        // isPartOfGalmeRoGroup cannot be null, so it takes a single int with no presence flag.
        dest.writeInt(if (isPartOfGalmeRoGroup) 1 else 0)
        if (allowVirtualVisits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowVirtualVisits) 1 else 0)
        }
        if (distinction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            distinction.writeToParcel(dest, flags)
        }
        if (visitTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitTypes.size)
            for (visitTypeAlt in visitTypes) {
                visitTypeAlt.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceSearchResult> = ServiceSearchResultCreator()
    }

    class ServiceSearchResultCreator : Parcelable.Creator<ServiceSearchResult> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. One read out of place
         * shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): ServiceSearchResult {
            // The !! holds because writeToParcel writes only non-null strings for these fields.
            // myChartSchedulingURL is the one nullable string, and it is read without !!.
            val itemId = parcel.readString()!!
            val npid = parcel.readString()!!
            val name = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val rating: Float? = if (parcel.readInt() == 0) { null } else { parcel.readFloat() }
            val ratingString = parcel.readString()!!
            val details = parcel.readString()!!
            val locationType = parcel.createStringArrayList()
            val phoneNumbers = parcel.createStringArrayList()
            val order = parcel.readInt()
            val facet = parcel.readString()!!
            val urlField = parcel.readString()!!
            val geoDistance: Double? = if (parcel.readInt() == 0) { null } else { parcel.readDouble() }
            val enableOnlineScheduling: Boolean? = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
            val enableMyChartScheduling: Boolean? = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
            val myChartSchedulingURL = parcel.readString()
            // Reads the count written before the elements, then exactly that many
            // PhysicianLocation records. A count of 0 gives an empty list, not null.
            val physicianLocation: ArrayList<PhysicianLocation>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val physicianLocationCount = parcel.readInt()
                    val locations: ArrayList<PhysicianLocation> = ArrayList(physicianLocationCount)
                    for (i in 0 until physicianLocationCount) {
                        locations.add(PhysicianLocation.CREATOR.createFromParcel(parcel))
                    }
                    locations
                }
            val isPartOfGalmeRoGroup: Boolean = parcel.readInt() != 0
            val allowVirtualVisits: Boolean? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            val distinction: Distinction? = if (parcel.readInt() == 0) {
                    null
                } else {
                    Distinction.CREATOR.createFromParcel(parcel)
                }
            val visitTypes: ArrayList<VisitTypeAlt>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val visitTypesCount: Int = parcel.readInt()
                    val types: ArrayList<VisitTypeAlt> = ArrayList(visitTypesCount)
                    for (i in 0 until visitTypesCount) {
                        // parcelableCreator looks up the CREATOR of VisitTypeAlt, doing the same
                        // job as the direct CREATOR references used for the other nested types.
                        types.add(parcelableCreator<VisitTypeAlt>().createFromParcel(parcel))
                    }
                    types
                }
            return ServiceSearchResult(
                id = itemId,
                npid = npid,
                name = name,
                imageUrl = imageUrl,
                rating = rating,
                ratingString = ratingString,
                details = details,
                locationType = locationType,
                phoneNumbers = phoneNumbers,
                order = order,
                facet = facet,
                urlField = urlField,
                geoDistance = geoDistance,
                enableOnlineScheduling = enableOnlineScheduling,
                enableMyChartScheduling = enableMyChartScheduling,
                myChartSchedulingURL = myChartSchedulingURL,
                physicianLocation = physicianLocation,
                isPartOfGalmeRoGroup = isPartOfGalmeRoGroup,
                allowVirtualVisits = allowVirtualVisits,
                distinction = distinction,
                visitTypes = visitTypes
            )
        }

        /**
         * The Parcelable contract requires this method for arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ServiceSearchResult?> {
            return arrayOfNulls(size)
        }
    }

}

/** The item's page: a site-relative link is put under [baseUrl]; no link gives "". */
private fun buildUrl(baseUrl: String, link: String?): String = when {
    // A null or empty link yields "" rather than the bare base URL. The null check also lets the
    // later branches treat link as non-null.
    link.isNullOrEmpty() -> ""
    // Any link that already starts with http, including https, is kept as an absolute link.
    // Otherwise the slashes are trimmed at the join, so base "a/" with link "/b" gives "a/b", with
    // exactly one slash between them.
    link.startsWith("http") -> link
    else -> baseUrl.trimEnd('/') + "/" + link.trimStart('/')
}
