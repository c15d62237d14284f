/*
 * Holds one search-result item (a physician or location, with address, scheduling, ratings and
 * image data) that Moshi decodes from JSON and that Android can carry in a Parcel. Every field is
 * nullable and defaults to null. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back positionally in that same order. Nullable non-string values
 * are written with a leading 0/1 presence marker, and lists also carry an element count. Adding,
 * removing or reordering a field means changing both methods in step, or every later field is read
 * from the wrong bytes.
 */
package org.galmero.physicianfinder.data.model.apidata

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchingItemDto(

    @Json(name = "Address")
    val address: String? = null,
    @Json(name = "Address2")
    val address2: String? = null,
    @Json(name = "AssociatedPhysicians")
    val associatedPhysicians: List<AssociatedPhysician>? = null,
    @Json(name = "AssociatedServices")
    val associatedServices: List<AssociatedServices>? = null,
    @Json(name = "Content")
    val content: String? = null,
    @Json(name = "ContentTaxonomyTags")
    val contentTaxonomyTags: List<String>? = null,
    @Json(name = "Directions")
    val directions: String? = null,
    @Json(name = "EnableOnlineScheduling")
    val enableOnlineScheduling: Boolean? = null,
    @Json(name = "EnableMyChartScheduling")
    val enableMyChartScheduling : Boolean? = null,
    @Json(name = "MyChartSchedulingURL")
    val myChartSchedulingURL : String? = null,
    @Json(name = "AllowVirtualVisits")
    val allowVirtualVisits : Boolean? = null,
    @Json(name = "FeaturedChips")
    val featuredChips : List<FeaturedChip>? = null,
    @Json(name = "FirstName")
    val firstName : String? = null,
    @Json(name = "GlobalSearchCard")
    val globalSearchCard: GlobalSearchCard? = null,
    @Json(name = "Hours")
    val hours: Hours? = null,
    @Json(name = "IsPartOfGalmeRoGroup")
    val isPartOfGalmeRoGroup : Boolean? = null,
    @Json(name = "IsGalmeRoLocation")
    val isGalmeRoLocation : Boolean? = null,
    @Json(name = "ItemID")
    val itemID: String? = null,
    @Json(name = "KeyDetail")
    val keyDetail: KeyDetail? = null,
    @Json(name = "LastName")
    val lastName: String? = null,
    @Json(name = "Latitude")
    val latitude: Double? = null,
    @Json(name = "LocationContactFax")
    val locationContactFax: String? = null,
    @Json(name = "LocationContactPhone")
    val locationContactPhone: String? = null,
    @Json(name = "LocationID")
    val locationID: String? = null,
    @Json(name = "LocationTypes")
    val locationTypes: List<String>? = null,
    @Json(name = "Longitude")
    val longitude: Double? = null,
    @Json(name = "NPID")
    val nPID: String? = null,
    @Json(name = "Name")
    val name: String? = null,
    @Json(name = "Open24Hours")
    val open24Hours: Boolean? = null,
    @Json(name = "OpenSchedulingDepartmentID")
    val openSchedulingDepartmentID: String? = null,
    @Json(name = "PageURL")
    val pageURL: String? = null,
    @Json(name = "PhotoImage")
    val photoImage: PhotoImage? = null,
    @Json(name = "FeaturedImage")
    val featuredImage: Image? = null,
    @Json(name = "PhysicianLocations")
    val physicianLocations: List<PhysicianLocation>? = null,
    @Json(name = "PrimaryCallToAction")
    val primaryCallToAction: ApiCallToAction? = null,
    @Json(name = "PrimarySpecialty")
    val primarySpecialty: String? = null,
    @Json(name = "Profession")
    val profession: List<String>? = null,
    @Json(name = "Ratings")
    val ratings: String? = null,
    @Json(name = "SecondaryCallToAction")
    val secondaryCallToAction: ApiCallToAction? = null,
    @Json(name = "SpecialtyTitle")
    val specialtyTitle: String? = null,
    @Json(name = "Tags")
    val tags: List<String>? = null,
    @Json(name = "TogglePatientScheduling")
    val togglePatientScheduling: Boolean? = null,
    @Json(name = "UrlField")
    val urlField: String? = null,
    @Json(name = "Distinction")
    val distinction: Distinction? = null,
    @Json(name = "OSVisitTypes")
    val visitTypes : List<VisitTypeAlt>? = null


) : Parcelable {
    // Each argument is a read that consumes bytes in the exact order writeToParcel produced them.
    // A Boolean written as presence 1 and value 1 reads back as true. A null Boolean is written as
    // a single 0, so the reader returns null without consuming a second int.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else {
            // The count follows the presence marker. A two-element list is laid out as 1, 2, then
            // both elements back to back. The count also sizes the ArrayList so it does not grow
            // while filling.
            val collection = parcel.readInt()
            val list = ArrayList<AssociatedPhysician>(collection)
            // parcelableCreator looks up AssociatedPhysician's CREATOR. Elements carry no
            // per-element null marker, which matches the writer's non-null element type.
            repeat(collection) { list.add(parcelableCreator<AssociatedPhysician>().createFromParcel(parcel)) }
            list
        }),
        (if (parcel.readInt() == 0) null else {
            // This block has the same count-then-elements layout as the associatedPhysicians
            // block, read with the AssociatedServices creator.
            val collection = parcel.readInt()
            val list = ArrayList<AssociatedServices>(collection)
            repeat(collection) { list.add(parcelableCreator<AssociatedServices>().createFromParcel(parcel)) }
            list
        }),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        (if (parcel.readInt() == 0) null else {
            // FeaturedChip is read through its own CREATOR object rather than parcelableCreator.
            // Either way a Parcelable.Creator consumes the element's bytes.
            val collection = parcel.readInt()
            val list = ArrayList<FeaturedChip>(collection)
            repeat(collection) { list.add(FeaturedChip.CREATOR.createFromParcel(parcel)) }
            list
        }),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else GlobalSearchCard.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else Hours.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else KeyDetail.CREATOR.createFromParcel(parcel)),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readDouble()),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        (if (parcel.readInt() == 0) null else parcel.readDouble()),
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else PhotoImage.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else {
            // This reads physicianLocations with the count-then-elements layout. Its position,
            // after featuredImage and before primaryCallToAction, must match the writer.
            val collection = parcel.readInt()
            val list = ArrayList<PhysicianLocation>(collection)
            repeat(collection) { list.add(PhysicianLocation.CREATOR.createFromParcel(parcel)) }
            list
        }),
        (if (parcel.readInt() == 0) null else ApiCallToAction.CREATOR.createFromParcel(parcel)),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else ApiCallToAction.CREATOR.createFromParcel(parcel)),
        parcel.readString(),
        parcel.createStringArrayList(),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else Distinction.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else {
            // This is the last value read, so it pairs with the final visitTypes block in
            // writeToParcel.
            val collection = parcel.readInt()
            val list = ArrayList<VisitTypeAlt>(collection)
            repeat(collection) { list.add(parcelableCreator<VisitTypeAlt>().createFromParcel(parcel)) }
            list
        })
    )

    // Writes fields in the same order the Parcel constructor reads them. The flags value is passed
    // unchanged into every nested writeToParcel call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(address2)
        // A 0 marker alone stands for a null list. A 1 means a count and elements follow.
        if (associatedPhysicians == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes out before the elements so the reader knows how many times to call the
            // element creator.
            parcel.writeInt(associatedPhysicians.size)
            associatedPhysicians.forEach { it.writeToParcel(parcel, flags) }
        }
        if (associatedServices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(associatedServices.size)
            associatedServices.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(content)
        // writeStringList encodes a null list on its own, and createStringArrayList turns that
        // back into null, so no presence marker is needed here.
        parcel.writeStringList(contentTaxonomyTags)
        parcel.writeString(directions)
        // A nullable Boolean takes two ints: presence, then 1 or 0. A null takes only the first
        // int, which is 0.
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
        // writeString handles null itself, and readString returns it as null.
        parcel.writeString(myChartSchedulingURL)

        // This uses the same two-int encoding as enableOnlineScheduling.
        if (allowVirtualVisits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowVirtualVisits) 1 else 0)
        }

        // Elements are written through each chip's own writeToParcel, which FeaturedChip.CREATOR
        // reverses on read.
        if (featuredChips == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(featuredChips.size)
            featuredChips.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(firstName)
        // A nested object is written inline after its marker. Its internal layout is whatever
        // GlobalSearchCard writes and its CREATOR reads.
        if (globalSearchCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            globalSearchCard.writeToParcel(parcel, flags)
        }
        // This is the same inline nested-object encoding, reversed by Hours.CREATOR.
        if (hours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hours.writeToParcel(parcel, flags)
        }
        // This uses the same two-int Boolean encoding.
        if (isPartOfGalmeRoGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPartOfGalmeRoGroup) 1 else 0)
        }

        // This uses the same two-int Boolean encoding.
        if (isGalmeRoLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGalmeRoLocation) 1 else 0)
        }

        parcel.writeString(itemID)
        // This is a nested object after a presence marker, read back by KeyDetail.CREATOR.
        if (keyDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            keyDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastName)
        // The presence marker is an int and the value is a double. A latitude of 40.7 is written
        // as 1 then 40.7, and a null latitude is written only as 0.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(locationContactFax)
        parcel.writeString(locationContactPhone)
        parcel.writeString(locationID)
        parcel.writeStringList(locationTypes)
        // This uses the same int-then-double encoding as latitude.
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(nPID)
        parcel.writeString(name)
        // This uses the same two-int Boolean encoding.
        if (open24Hours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (open24Hours) 1 else 0)
        }
        parcel.writeString(openSchedulingDepartmentID)
        parcel.writeString(pageURL)
        // photoImage and featuredImage are written consecutively. They are read back by
        // PhotoImage.CREATOR and Image.CREATOR respectively.
        if (photoImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photoImage.writeToParcel(parcel, flags)
        }
        if (featuredImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            featuredImage.writeToParcel(parcel, flags)
        }
        // This uses the count-then-elements encoding, reversed by PhysicianLocation.CREATOR.
        if (physicianLocations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(physicianLocations.size)
            physicianLocations.forEach { it.writeToParcel(parcel, flags) }
        }
        // The primary and secondary call-to-action values share the ApiCallToAction type. Only
        // their positions tell them apart, so swapping these writes would swap them on read.
        if (primaryCallToAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryCallToAction.writeToParcel(parcel, flags)
        }
        parcel.writeString(primarySpecialty)
        parcel.writeStringList(profession)
        parcel.writeString(ratings)
        // This is read back by the second ApiCallToAction.CREATOR call, after ratings.
        if (secondaryCallToAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryCallToAction.writeToParcel(parcel, flags)
        }
        parcel.writeString(specialtyTitle)
        parcel.writeStringList(tags)
        // This uses the same two-int Boolean encoding.
        if (togglePatientScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (togglePatientScheduling) 1 else 0)
        }
        parcel.writeString(urlField)
        // This is a nested object after a presence marker, reversed by Distinction.CREATOR.
        if (distinction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            distinction.writeToParcel(parcel, flags)
        }

        // visitTypes is the final field written. Anything appended after it must also be read
        // after the visitTypes block in the constructor.
        if (visitTypes == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitTypes.size)
            visitTypes.forEach { visitType ->
                visitType.writeToParcel(parcel, flags)
            }
        }
    }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that Kotlin exposes it as a static CREATOR field on
    // MatchingItemDto. That is where Android's Parcel machinery looks for the creator.
    companion object CREATOR : Parcelable.Creator<MatchingItemDto> {
        override fun createFromParcel(parcel: Parcel): MatchingItemDto {
            return MatchingItemDto(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, for Parcel code that unpacks arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<MatchingItemDto?> {
            return arrayOfNulls(size)
        }
    }

}
