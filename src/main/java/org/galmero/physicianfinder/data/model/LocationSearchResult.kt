/*
 * Holds one location search hit for display and lets it travel between Android components as a
 * Parcelable. An instance is built either with named arguments or from an API MatchingItem through
 * the secondary constructor. writeToParcel and the Parcel constructor must handle every field in
 * the same order and with the same encoding. Nullable numbers, booleans and objects get a 0/1
 * presence int before the value, booleans are stored as ints, and parcelable lists store a count
 * before their items. The CREATOR companion sends Android's unparceling to the Parcel constructor.
 */
package org.galmero.physicianfinder.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

/**
 * facet is the only parameter without a default, so every caller must supply it.
 */
data class LocationSearchResult(
    override val id: String = "",
    val npid: String = "",
    override val name: String = "",
    override val imageUrl: String = "",
    override val rating: Float? = null,
    override val ratingString: String = "",
    override val details: String = "",
    override val locationType: List<String>? = null,
    val phoneNumbers: List<String>? = null,
    override val order: Int = 1,
    override val facet: String,
    override val urlField: String = "",
    val PageURL: String = "",
    val emergencyCareCta: ApiCallToAction? = null,
    val urgentCareCta: ApiCallToAction? = null,
    override val geoDistance: Double? = null,
    override val enableOnlineScheduling: Boolean? = null,
    override val enableMyChartScheduling: Boolean? =null,
    override val myChartSchedulingURL: String? = null,
    val physicianLocation: List<PhysicianLocation>? = null,
    val isPartOfGalmeRoGroup: Boolean = false,
    override val allowVirtualVisits: Boolean? =null,
    override val distinction: Distinction? = null,
    override val visitTypes: List<VisitTypeAlt>? = null
) : Parcelable, SearchHeaderResult {
    /**
     * Maps an API item onto the fields. npid, PageURL, the MyChart fields, physicianLocation,
     * isPartOfGalmeRoGroup and distinction keep their defaults. A null enableOnlineScheduling
     * becomes false, not null. phoneNumbers holds the contact phone and then the fax, leaving out
     * nulls, so it is empty when both are missing. For a ratings value of "4.5", rating is 4.5f,
     * while a value that is not a number gives a null rating and ratingString keeps the raw text.
     */
    constructor(facet: String, matchingItem: MatchingItem, order: Int) : this(
        id = matchingItem.itemID ?: "",
        name = matchingItem.name?.trim() ?: "",
        // Featured image first, then the photo image
        imageUrl = matchingItem.featuredImage?.imagePath ?: matchingItem.photoImage?.imagePath ?: "",
        rating = matchingItem.ratings?.toFloatOrNull(),
        ratingString = matchingItem.ratings ?: "",
        details = matchingItem.address?.formatAddress(matchingItem.address2) ?: "",
        locationType = matchingItem.locationTypes,
        phoneNumbers = listOfNotNull(
            matchingItem.locationContactPhone,
            matchingItem.locationContactFax
        ),
        order = order,
        facet = facet,
        urlField = matchingItem.pageURL ?: "",
        emergencyCareCta = matchingItem.primaryCallToAction,
        urgentCareCta = matchingItem.secondaryCallToAction,
        geoDistance = matchingItem.geoDistance,
        enableOnlineScheduling = matchingItem.enableOnlineScheduling ?: false,
        allowVirtualVisits = matchingItem.allowVirtualVisits
    )

    // Reads the fields in the order written by writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) ApiCallToAction.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ApiCallToAction.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Reads the count written before the items and then creates that many locations,
            // matching the loop in writeToParcel.
            ArrayList<PhysicianLocation>().apply {
                repeat(parcel.readInt()) {
                    add(PhysicianLocation.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) Distinction.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // Same count-then-items layout as the locations, but the VisitTypeAlt creator is
            // obtained through kotlinx.parcelize.
            ArrayList<VisitTypeAlt>().apply {
                repeat(parcel.readInt()) {
                    add(
                        parcelableCreator<VisitTypeAlt>().createFromParcel(parcel)
                    )
                }
            }
        } else null
    )

    /**
     * Any change to the order or encoding here must be made in the Parcel constructor too, or
     * every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(npid)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // Presence flag: a rating of 4.5f is written as 1 then 4.5f, and null is written as a
        // single 0.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeString(ratingString)
        parcel.writeString(details)
        // writeStringList encodes null itself, so these lists need no presence int, and
        // createStringArrayList gives null back.
        parcel.writeStringList(locationType)
        parcel.writeStringList(phoneNumbers)
        parcel.writeInt(order)
        parcel.writeString(facet)
        parcel.writeString(urlField)
        parcel.writeString(PageURL)
        if (emergencyCareCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emergencyCareCta.writeToParcel(parcel, flags)
        }
        if (urgentCareCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            urgentCareCta.writeToParcel(parcel, flags)
        }
        if (geoDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(geoDistance)
        }
        // Tri-state encoding: true is written as 1,1, false as 1,0 and null as 0.
        if (enableOnlineScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableOnlineScheduling) 1 else 0)
        }
        if (enableMyChartScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableMyChartScheduling) 1 else 0)
        }
        // writeString accepts null, so there is no flag, and the reader uses readString without a
        // non-null assertion.
        parcel.writeString(myChartSchedulingURL)
        if (physicianLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many locations to create.
            parcel.writeInt(physicianLocation.size)

            for (location in physicianLocation) {
                location.writeToParcel(parcel, flags)
            }

        }
        // Non-nullable, so it is written as a plain 1 or 0 with no presence flag.
        parcel.writeInt(if (isPartOfGalmeRoGroup) 1 else 0)
        if (allowVirtualVisits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowVirtualVisits) 1 else 0)
        }
        if (distinction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            distinction.writeToParcel(parcel, flags)
        }
        if (visitTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitTypes.size)
            for (visitType in visitTypes) {
                visitType.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable machinery can find it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<LocationSearchResult> {

        override fun createFromParcel(parcel: Parcel): LocationSearchResult {
            return LocationSearchResult(parcel)
        }

        /**
         * Android uses this to allocate typed arrays when it unparcels arrays of results.
         */
        override fun newArray(size: Int): Array<LocationSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
