/*
 * Holds one matched item from calendar-event results: Moshi fills it from JSON keys, and Android
 * can pass it between components as a Parcelable. Every property is nullable and defaults to null,
 * so a missing JSON key or an absent parcel value leaves that property null. writeToParcel and
 * ItemCreator.createFromParcel must handle the same fields in the same order. They must also use
 * the same 0/1 presence flag before distance and thumbnailImage. If one side reorders a field,
 * every later read is shifted. CREATOR exposes ItemCreator under the static field name Android
 * uses to rebuild the object.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.ThumbnailImage

/**
 * generateAdapter tells Moshi to use the EventMatchingItemJsonAdapter class in this package, whose
 * key list and parameter order mirror the constructor below.
 */
@JsonClass(generateAdapter = true)

    data class EventMatchingItem(
        @Json(name = "ItemID"             ) val itemID            : String?         = null,
        @Json(name = "ItemDisplayName"    ) val itemDisplayName   : String?         = null,
        @Json(name = "ItemName"           ) val itemName          : String?         = null,
        @Json(name = "ItemType"           ) val itemType          : String?         = null,
        @Json(name = "Distance"           ) val distance          : Double?         = null,
        @Json(name = "LinkText"           ) val linkText          : String?         = null,
        @Json(name = "LinkUrl"            ) val linkUrl           : String?         = null,
        @Json(name = "MetaDescription"    ) val metaDescription   : String?         = null,
        @Json(name = "OverlineText"       ) val overlineText      : String?         = null,
        @Json(name = "Subtitle"           ) val subtitle          : String?         = null,
        @Json(name = "SupplimentalText"   ) val supplimentalText  : String?         = null,
        @Json(name = "ThumbnailImage"     ) val thumbnailImage    : ThumbnailImage? = null,
        @Json(name = "Title"              ) val title             : String?         = null
    ):Parcelable  {

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemID)
        parcel.writeString(itemDisplayName)
        parcel.writeString(itemName)
        parcel.writeString(itemType)
        // Parcel has no nullable double, so an int flag comes first and the reader checks it. For
        // example, distance 2.5 writes 1 then 2.5, while null writes only 0.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(linkText)
        parcel.writeString(linkUrl)
        parcel.writeString(metaDescription)
        parcel.writeString(overlineText)
        parcel.writeString(subtitle)
        parcel.writeString(supplimentalText)
        // The thumbnail uses the same flag scheme. Its own fields follow the 1 directly, at the
        // spot where the reader hands the parcel to ThumbnailImage's creator.
        if (thumbnailImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnailImage?.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }
    class ItemCreator : Parcelable.Creator<EventMatchingItem> {
        override fun createFromParcel(parcel: Parcel): EventMatchingItem {
            // The arguments are positional, so each read must line up with both the constructor
            // order and the write order in writeToParcel.
            return EventMatchingItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Gets ThumbnailImage's Parcelable creator and reads its fields from the
                    // current parcel position.
                    parcelableCreator<ThumbnailImage>().createFromParcel(parcel)
                },
                parcel.readString()
            )
        }

        /**
         * Android calls this when it unparcels an array; the slots start as null.
         */
        override fun newArray(size: Int): Array<EventMatchingItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventMatchingItem> = ItemCreator()
    }

}
