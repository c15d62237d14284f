/*
 * Holds one event result from the events facet search, decoded from JSON by Moshi and carried
 * between Android components as a Parcelable. Moshi fills the constructor properties from the
 * capitalized JSON keys, and any key that is absent leaves its property null. For parcel
 * transport, writeToParcel writes all 30 properties in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding, removing or
 * reordering a property therefore means changing both sides in step.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard

@JsonClass(generateAdapter = true)
data class EventsFacetSearchMatchingItem (

    @Json(name = "Address1") val address1 : String? = null,
    @Json(name = "Address2") val address2 : String? = null,
    @Json(name = "CancellationPolicyDescription") val cancellationPolicyDescription : String? = null,
    @Json(name = "CancellationPolicyTitle") val cancellationPolicyTitle : String? = null,
    @Json(name = "Category") val category : String? = null,
    @Json(name = "ContactLink") val contactLink : ContactLink? = null,
    @Json(name = "ContactNumber") val contactNumber : String? = null,
    @Json(name = "ContentTaxonomyTags") val contentTaxonomyTags : List<String>? = null,
    @Json(name = "DateTimeLabel") val dateTimeLabel : String? = null,
    @Json(name = "Description") val description : String? = null,
    @Json(name = "Distance") val distance : Double? = null,
    @Json(name = "End") val end : String? = null,
    @Json(name = "EventImage") val eventImage : EventImage? = null,
    @Json(name = "EventTitle") val eventTitle : String? = null,
    @Json(name = "EventTitleSubcopy") val eventTitleSubcopy : String? = null,
    @Json(name = "FullAddress") val fullAddress : String? = null,
    @Json(name = "GlobalSearchCard") val globalSearchCard : GlobalSearchCard? = null,
    @Json(name = "ItemID") val itemID : String? = null,
    @Json(name = "Latitude") val latitude : Double? = null,
    @Json(name = "Location") val location : String? = null,
    @Json(name = "LocationName") val locationName : String? = null,
    @Json(name = "LocationNameSubcopyOverride") val locationNameSubcopyOverride : String? = null,
    @Json(name = "Longitude") val longitude : Double? = null,
    @Json(name = "Price") val price : String? = null,
    @Json(name = "RegistrationFeesLabel") val registrationFeesLabel : String? = null,
    @Json(name = "RegistrationLink") val registrationLink : RegistrationLink? = null,
    @Json(name = "Start") val start : String? = null,
    @Json(name = "SubCategory") val subCategory : List<String>? = null,
    @Json(name = "Tags") val tags : List<String>? = null,
    @Json(name = "WorkingHours") val workingHours : List<String>? = null
) : Parcelable {

    // Mirrors writeToParcel read for read, because a Parcel has no field names, only position. A
    // nullable object or Double is preceded by an int flag. For example, a flag of 0 for
    // contactLink yields null and no ContactLink data is read. A flag of 1 means ContactLink's own
    // fields follow, and they are read through the creator that parcelableCreator finds for that
    // type.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ContactLink>().createFromParcel(parcel),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<EventImage>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<GlobalSearchCard>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<RegistrationLink>().createFromParcel(parcel),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    // Each nested object is written through its own writeToParcel. Its type's creator must read
    // those bytes back in the same layout.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(cancellationPolicyDescription)
        parcel.writeString(cancellationPolicyTitle)
        parcel.writeString(category)
        // readInt on the reading side must see this flag before any object data. Skipping it would
        // shift every later read.
        if (contactLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactLink.writeToParcel(parcel, flags)
        }
        parcel.writeString(contactNumber)
        // writeStringList handles a null list itself by writing a length of -1.
        // createStringArrayList turns that back into null, so lists need no extra flag.
        parcel.writeStringList(contentTaxonomyTags)
        parcel.writeString(dateTimeLabel)
        parcel.writeString(description)
        // Primitive doubles cannot hold null, so a flag marks whether a value follows. For
        // example, a distance of 2.5 is written as 1 and then 2.5. A null distance is written as 0
        // alone.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(end)
        if (eventImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(eventTitle)
        parcel.writeString(eventTitleSubcopy)
        parcel.writeString(fullAddress)
        if (globalSearchCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            globalSearchCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemID)
        // Latitude and longitude are flagged independently, so either one can come back null
        // without the other.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(location)
        parcel.writeString(locationName)
        parcel.writeString(locationNameSubcopyOverride)
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(price)
        parcel.writeString(registrationFeesLabel)
        if (registrationLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            registrationLink.writeToParcel(parcel, flags)
        }
        parcel.writeString(start)
        // The last three lists must stay in this order to match the last three
        // createStringArrayList calls.
        parcel.writeStringList(subCategory)
        parcel.writeStringList(tags)
        parcel.writeStringList(workingHours)
    }

    // Returns 0 because no property holds a file descriptor or another object that needs special
    // marshalling.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static CREATOR field to rebuild Parcelable objects. Naming the companion
    // CREATOR provides that field.
    companion object CREATOR : Parcelable.Creator<EventsFacetSearchMatchingItem> {
        /**
         * Delegates to the Parcel constructor, which consumes exactly the bytes that writeToParcel
         * produced.
         */
        override fun createFromParcel(parcel: Parcel): EventsFacetSearchMatchingItem {
            return EventsFacetSearchMatchingItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The framework fills the
         * slots itself.
         */
        override fun newArray(size: Int): Array<EventsFacetSearchMatchingItem?> {
            return arrayOfNulls(size)
        }
    }
}
