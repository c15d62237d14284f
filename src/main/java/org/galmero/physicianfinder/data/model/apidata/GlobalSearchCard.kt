/*
 * Holds one global search result: distance, item identity and type, link text and URL, descriptive
 * texts, an optional thumbnail and a title, mapped from capitalized JSON keys. It also flattens
 * itself into an Android Parcel and rebuilds itself from one through CREATOR. Both sides share a
 * strict sequence: a presence int and a double for distance, ten strings, a presence int and the
 * nested thumbnail, then the title. Reordering or adding a field on one side without the other
 * shifts every read that follows.
 */
package org.galmero.physicianfinder.data.model.apidata

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchCard(
    @Json(name = "Distance") val distance: Double? = null,
    @Json(name = "ItemDisplayName") val itemDisplayName: String? = null,
    @Json(name = "ItemID") val itemID: String? = null,
    @Json(name = "ItemName") val itemName: String? = null,
    @Json(name = "ItemType") val itemType: String? = null,
    @Json(name = "LinkText") val linkText: String? = null,
    @Json(name = "LinkUrl") val linkUrl: String? = null,
    @Json(name = "MetaDescription") val metaDescription: String? = null,
    @Json(name = "OverlineText") val overlineText: String? = null,
    @Json(name = "Subtitle") val subtitle: String? = null,
    @Json(name = "SupplimentalText") val supplimentalText: String? = null,
    @Json(name = "ThumbnailImage") val thumbnailImage: ThumbnailImage? = null,
    @Json(name = "Title") val title: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GlobalSearchCard>{
        override fun createFromParcel(parcel: Parcel): GlobalSearchCard {
            // A zero flag means no double was written, so reading one here would consume the bytes
            // of the next string instead.
            val distance = if (parcel.readInt() == 0) null else parcel.readDouble()
            val dispName = parcel.readString()
            val id = parcel.readString()
            val itemName = parcel.readString()
            val itemType = parcel.readString()
            val linkText = parcel.readString()
            val linkUrl = parcel.readString()
            val metaDescription = parcel.readString()
            val overlineText = parcel.readString()
            val subTitle = parcel.readString()
            val suppText = parcel.readString()
            val thumbnailImage =
                if (parcel.readInt() != 0) parcelableCreator<ThumbnailImage>().createFromParcel(parcel) else null
            val title = parcel.readString()
            // Arguments are passed by position, so their order must follow the constructor's
            // parameter list, not just the order of reads from the parcel.
            val arrayList = GlobalSearchCard(
                distance,
                dispName,
                id,
                itemName,
                itemType,
                linkText,
                linkUrl,
                metaDescription,
                overlineText,
                subTitle,
                suppText,
                thumbnailImage,
                title
            )
            return arrayList
        }

        override fun newArray(size: Int): Array<GlobalSearchCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the nullable distance
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(itemDisplayName)
        parcel.writeString(itemID)
        parcel.writeString(itemName)
        parcel.writeString(itemType)
        parcel.writeString(linkText)
        parcel.writeString(linkUrl)
        parcel.writeString(metaDescription)
        parcel.writeString(overlineText)
        parcel.writeString(subtitle)
        parcel.writeString(supplimentalText)
        // Presence flag precedes the nested thumbnail image
        if (thumbnailImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnailImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

}
