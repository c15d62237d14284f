/*
 * Holds one provider entry from a search response and lets it move between Android components as a
 * Parcel. A MatchingItem enters through the secondary constructor, which fills gaps with empty
 * strings or false. The primary constructor is called directly and also by CREATOR when an
 * instance is rebuilt from a parcel. writeToParcel and createFromParcel share one field order and
 * one encoding: a leading 0/1 presence int comes before every nullable number, flag or parcelable,
 * so a field added to one must go at the same place in the other. equals, hashCode and toString
 * cover every field, the private ones included.
 */
package org.galmero.physicianfinder.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

/**
 * As a data class it still gets copy and componentN functions from this primary constructor, while
 * the equals, hashCode and toString below replace the generated ones. facet is the only parameter
 * without a default, so every caller must supply it.
 */
data class ProviderSearchResult(
    override val id : String = "",
    private val npid : String = "",
    override val name : String = "",
    override val imageUrl : String = "",
    override val rating: Float? = null,
    override val ratingString: String = "",
    override val details : String = "",
    override val locationType : List<String>? = null,
    private val phoneNumbers : List<String>? = null,
    override val order : Int = 0,
    override val facet : String,
    private val primarySpecialty : String = "",
    private val specialtyTitle : String = "",
    override val urlField : String = "",
    override val geoDistance: Double? = null,
    private val isPartOfGalmeRoGroup: Boolean? = false,
    override val enableOnlineScheduling: Boolean? = null,
    override val enableMyChartScheduling: Boolean? = null,
    override val myChartSchedulingURL: String? = null,
    private val physicianLocation: List<PhysicianLocation>? = null,
    override val allowVirtualVisits: Boolean? = null,
    override val distinction: Distinction? = null,
    override val visitTypes: List<VisitTypeAlt>? = null
    ) : SearchHeaderResult, Parcelable {

    /**
     * npid, primarySpecialty, specialtyTitle, isPartOfGalmeRoGroup and physicianLocation are
     * private constructor properties, so these plain functions are their only read access from
     * outside the class.
     */
    fun getNpid(): String {
        return npid
    }









    fun getPrimarySpecialty(): String {
        return primarySpecialty
    }

    fun getSpecialtyTitle(): String {
        return specialtyTitle
    }


    /**
     * Returns null rather than false when the source item had no value; the secondary constructor
     * and the parcel round trip both keep that null.
     */
    fun isPartOfGalmeRoGroup(): Boolean? {
        return isPartOfGalmeRoGroup
    }




    /**
     * Returns the stored list reference itself, so a caller holding it sees the same instance this
     * object holds.
     */
    fun getPhysicianLocation(): List<PhysicianLocation>? {
        return physicianLocation
    }




    /**
     * Builds a result from a search MatchingItem. name joins the first name, last name and
     * professions, so "Ann", "Lee" and ["MD", "PhD"] give "Ann Lee, MD, PhD". rating parses
     * ratings with toFloatOrNull, so "4.5" becomes 4.5f. Non-numeric text gives null and is kept
     * only in ratingString. phoneNumbers is always a one-element list. The scheduling and
     * virtual-visit flags fall back to false when absent, unlike the primary constructor, whose
     * defaults are null. isPartOfGalmeRoGroup passes through unchanged, including null.
     */
    constructor(
        facet: String,
        jsonResponse: MatchingItem,
        order: Int
    ) : this (
        id = jsonResponse.itemID ?: DEFAULT_EMPTY_STRING,
        npid = jsonResponse.nPID ?: DEFAULT_EMPTY_STRING,
        name = jsonResponse.firstName + " " + jsonResponse.lastName + (jsonResponse.profession?.joinToString(prefix = ", ", separator = ", ") ?: DEFAULT_EMPTY_STRING),
        imageUrl = jsonResponse.photoImage?.imagePath ?: DEFAULT_EMPTY_STRING,
        rating = jsonResponse.ratings?.toFloatOrNull(),
        ratingString = jsonResponse.ratings ?: DEFAULT_EMPTY_STRING,
        details = jsonResponse.primarySpecialty ?: DEFAULT_EMPTY_STRING,
        locationType = null,
        phoneNumbers = listOf(jsonResponse.locationContactPhone.orEmpty()),
        order = order,
        facet = facet,
        primarySpecialty = jsonResponse.primarySpecialty ?: DEFAULT_EMPTY_STRING,
        specialtyTitle = jsonResponse.specialtyTitle ?: DEFAULT_EMPTY_STRING,
        urlField = jsonResponse.urlField ?: DEFAULT_EMPTY_STRING,
        geoDistance = jsonResponse.geoDistance,
        isPartOfGalmeRoGroup = jsonResponse.isPartOfGalmeRoGroup,
        enableOnlineScheduling = jsonResponse.enableOnlineScheduling ?: false,
        enableMyChartScheduling = jsonResponse.enableMyChartScheduling ?: false,
        myChartSchedulingURL = jsonResponse.myChartSchedulingURL,
        physicianLocation = jsonResponse.physicianLocation,
        allowVirtualVisits = jsonResponse.allowVirtualVisits ?: false,
        distinction = jsonResponse.distinction,
        visitTypes = jsonResponse.visitTypes
        )

    companion object {

        // Fallback for absent strings, used both by the secondary constructor and when readString
        // returns null while unparceling.
        private const val DEFAULT_EMPTY_STRING = ""
        // @JvmField exposes CREATOR as a plain static field, which is where the Android framework
        // looks for a Parcelable's creator.
        @JvmField val CREATOR: Parcelable.Creator<ProviderSearchResult> =
            object : Parcelable.Creator<ProviderSearchResult> {
                override fun createFromParcel(parcel: Parcel): ProviderSearchResult =
                    with (parcel) {
                        // Named arguments are evaluated in the order written here, so this list,
                        // not the constructor's parameter order, sets the read order and must
                        // match writeToParcel line for line.
                        ProviderSearchResult(
                            id = readString() ?: DEFAULT_EMPTY_STRING,
                            npid = readString() ?: DEFAULT_EMPTY_STRING,
                            name = readString() ?: DEFAULT_EMPTY_STRING,
                            imageUrl = readString() ?: DEFAULT_EMPTY_STRING,
                            rating = if (readInt() != 0) readFloat() else null,
                            ratingString = readString() ?: DEFAULT_EMPTY_STRING,
                            details = readString() ?: DEFAULT_EMPTY_STRING,
                            locationType = createStringArrayList(),
                            phoneNumbers = createStringArrayList(),
                            order = readInt(),
                            facet = readString() ?: DEFAULT_EMPTY_STRING,
                            primarySpecialty = readString() ?: DEFAULT_EMPTY_STRING,
                            specialtyTitle = readString() ?: DEFAULT_EMPTY_STRING,
                            urlField = readString() ?: DEFAULT_EMPTY_STRING,
                            geoDistance = if (readInt() != 0) readDouble() else null,
                            isPartOfGalmeRoGroup = if (readInt() != 0) readInt() != 0 else null,
                            enableOnlineScheduling = if (readInt() != 0) readInt() != 0 else null,
                            enableMyChartScheduling = if (readInt() != 0) readInt() != 0 else null,
                            myChartSchedulingURL = readString(),
                            physicianLocation = if (readInt() != 0) readInt().let { size ->
                                ArrayList<PhysicianLocation>(size).apply {
                                    repeat(times = size) {
                                        // this@with names the parcel, because inside apply plain
                                        // this is the ArrayList being filled.
                                        add(PhysicianLocation.CREATOR.createFromParcel(this@with))
                                    }
                                }
                            } else null,
                            allowVirtualVisits = if (readInt() != 0) readInt() != 0 else null,
                            distinction = if (readInt() != 0) Distinction.CREATOR.createFromParcel(this) else null,
                            visitTypes = if (readInt() != 0) readInt().let { size ->
                                ArrayList<VisitTypeAlt>(size).apply {
                                    repeat(times = size) {
                                        // parcelableCreator looks up VisitTypeAlt's creator from
                                        // its type; the creator must consume exactly the bytes
                                        // VisitTypeAlt.writeToParcel produced, or every later read
                                        // would be misaligned.
                                        add(parcelableCreator<VisitTypeAlt>().createFromParcel(this@with))
                                    }
                                }
                            } else null
                        )
                    }

                // Supplies the typed array the framework needs when unparceling arrays of this
                // class; its slots start as null.
                override fun newArray(size: Int): Array<ProviderSearchResult?> = arrayOfNulls(size)
            }
    }

    /**
     * with(parcel) makes every write below go to the target parcel, and the block's Unit result is
     * the function's result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(npid)
        writeString(name)
        writeString(imageUrl)
        // A presence int is needed because Parcel has no nullable float; readers check it before
        // reading the value.
        if (rating == null) writeInt(0)
        else {
            writeInt(1)
            writeFloat(rating)
        }
        writeString(ratingString)
        writeString(details)
        // writeStringList accepts null, so these lists need no presence int of their own.
        writeStringList(locationType)
        writeStringList(phoneNumbers)
        writeInt(order)
        writeString(facet)
        writeString(primarySpecialty)
        writeString(specialtyTitle)
        writeString(urlField)
        if (geoDistance == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(geoDistance)
        }
        // Booleans are stored as ints, 1 for true and 0 for false, after the presence int.
        if (isPartOfGalmeRoGroup == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (isPartOfGalmeRoGroup) 1 else 0)
        }
        if (enableOnlineScheduling == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (enableOnlineScheduling) 1 else 0)
        }
        if (enableMyChartScheduling == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (enableMyChartScheduling) 1 else 0)
        }
        writeString(myChartSchedulingURL)
        // The count is written before the elements so the reader knows how many records to read;
        // an empty list writes 1 and 0 and reads back as an empty list, not null.
        if (physicianLocation == null) writeInt(0) else {
            writeInt(1)
            writeInt(physicianLocation.size)
            // Each element writes its own layout with the same flags, and the reader pulls it back
            // through PhysicianLocation.CREATOR.
            physicianLocation.forEach { it.writeToParcel(parcel, flags) }
        }
        if (allowVirtualVisits == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (allowVirtualVisits) 1 else 0)
        }
        // distinction is written in place with no count, matching the single
        // Distinction.CREATOR.createFromParcel call on the reading side.
        if (distinction == null) writeInt(0) else {
            writeInt(1)
            distinction.writeToParcel(parcel, flags)
        }
        if (visitTypes == null) writeInt(0) else {
            writeInt(1)
            writeInt(visitTypes.size)
            visitTypes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returns 0 to declare that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Lists every field, the private ones too, so instances with the same public values but
     * different private ones print differently.
     */
    override fun toString(): String {
        return "ProviderSearchResult(id=$id, npid=$npid, name=$name, imageUrl=$imageUrl, rating=$rating," +
                " ratingString=$ratingString, details=$details, locationType=$locationType, phoneNumbers=$phoneNumbers, order=$order," +
                " facet=$facet, primarySpecialty=$primarySpecialty, specialtyTitle=$specialtyTitle, urlField=$urlField," +
                " geoDistance=$geoDistance, isPartOfGalmeRoGroup=$isPartOfGalmeRoGroup, enableOnlineScheduling=$enableOnlineScheduling," +
                " enableMyChartScheduling=$enableMyChartScheduling, myChartSchedulingURL=$myChartSchedulingURL, physicianLocation=$physicianLocation," +
                " allowVirtualVisits=$allowVirtualVisits, distinction=$distinction, visitTypes=$visitTypes)"
    }

    /**
     * Compares every field, including private ones; lists are compared element by element through
     * List equality, so two results built from equal source data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderSearchResult) return false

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
        if (primarySpecialty != other.primarySpecialty) return false
        if (specialtyTitle != other.specialtyTitle) return false
        if (urlField != other.urlField) return false
        if (geoDistance != other.geoDistance) return false
        if (isPartOfGalmeRoGroup != other.isPartOfGalmeRoGroup) return false
        if (enableOnlineScheduling != other.enableOnlineScheduling) return false
        if (enableMyChartScheduling != other.enableMyChartScheduling) return false
        if (myChartSchedulingURL != other.myChartSchedulingURL) return false
        if (physicianLocation != other.physicianLocation) return false
        if (allowVirtualVisits != other.allowVirtualVisits) return false
        if (distinction != other.distinction) return false
        if (visitTypes != other.visitTypes) return false

        return true
    }

    /**
     * Combines the same fields equals compares, each step multiplying by 31 and adding the next
     * hash, with null counted as 0, so equal objects always hash alike.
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
        result = 31 * result + primarySpecialty.hashCode()
        result = 31 * result + specialtyTitle.hashCode()
        result = 31 * result + urlField.hashCode()
        result = 31 * result + (geoDistance?.hashCode() ?: 0)
        result = 31 * result + (isPartOfGalmeRoGroup?.hashCode() ?: 0)
        result = 31 * result + (enableOnlineScheduling?.hashCode() ?: 0)
        result = 31 * result + (enableMyChartScheduling?.hashCode() ?: 0)
        result = 31 * result + (myChartSchedulingURL?.hashCode() ?: 0)
        result = 31 * result + (physicianLocation?.hashCode() ?: 0)
        result = 31 * result + (allowVirtualVisits?.hashCode() ?: 0)
        result = 31 * result + (distinction?.hashCode() ?:0)
        result = 31 * result + (visitTypes?.hashCode() ?:0)
        return result
    }
}
