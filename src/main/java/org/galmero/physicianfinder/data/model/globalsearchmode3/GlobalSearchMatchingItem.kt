/*
 * Holds one matched item from a global search, mapping capitalized JSON names such as "ItemID" to
 * its properties, and passes between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor share one layout: a flag and optional double for distance, ten
 * strings, a flag and optional nested thumbnail, then title. Any field that is added or reordered
 * must change in both places the same way.
 */
package org.galmero.physicianfinder.data.model.globalsearchmode3

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.galmero.physicianfinder.data.model.apidata.ThumbnailImage

@JsonClass(generateAdapter = true)
data class GlobalSearchMatchingItem(
    @Json(name = "Distance")
    val distance: Double? = null,
    @Json(name = "ItemDisplayName")
    val itemDisplayName: String? = null,
    @Json(name = "ItemID")
    val itemID: String? = null,
    @Json(name = "ItemName")
    val itemName: String? = null,
    @Json(name = "ItemType")
    val itemType: String? = null,
    @Json(name = "LinkText")
    val linkText: String? = null,
    @Json(name = "LinkUrl")
    val linkUrl: String? = null,
    @Json(name = "MetaDescription")
    val metaDescription: String? = null,
    @Json(name = "OverlineText")
    val overlineText: String? = null,
    @Json(name = "Subtitle")
    val subtitle: String? = null,
    @Json(name = "SupplimentalText")
    val supplimentalText: String? = null,
    @Json(name = "ThumbnailImage")
    val thumbnailImage: ThumbnailImage? = null,
    @Json(name = "Title")
    val title: String? = null
): Parcelable {

    /**
     * Returns 0, which declares that the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An int flag of 0 or 1 comes before the optional double so the reader knows whether to
        // read one. A distance of 2.5 writes 1 and then 2.5.
        if (this.distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.distance)
        }
        dest.writeString(this.itemDisplayName)
        dest.writeString(this.itemID)
        dest.writeString(this.itemName)
        dest.writeString(this.itemType)
        dest.writeString(this.linkText)
        dest.writeString(this.linkUrl)
        dest.writeString(this.metaDescription)
        dest.writeString(this.overlineText)
        dest.writeString(this.subtitle)
        dest.writeString(this.supplimentalText)
        if (this.thumbnailImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The thumbnail writes its own fields inline after the flag, without a class name, so
            // the reader must already know the type.
            this.thumbnailImage.writeToParcel(dest, flags)
        }
        dest.writeString(this.title)
    }

    companion object CREATOR : Parcelable.Creator<GlobalSearchMatchingItem> {
        override fun createFromParcel(parcel: Parcel): GlobalSearchMatchingItem {
            return GlobalSearchMatchingItem(parcel)
        }

        override fun newArray(size: Int): Array<GlobalSearchMatchingItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The thumbnail is rebuilt by the creator that parcelableCreator finds for ThumbnailImage.
     * That creator must read exactly what ThumbnailImage.writeToParcel wrote, or title is read
     * from the wrong position.
     */
    private constructor(parcel: Parcel) : this(
        distance = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        itemDisplayName = parcel.readString(),
        itemID = parcel.readString(),
        itemName = parcel.readString(),
        itemType = parcel.readString(),
        linkText = parcel.readString(),
        linkUrl = parcel.readString(),
        metaDescription = parcel.readString(),
        overlineText = parcel.readString(),
        subtitle = parcel.readString(),
        supplimentalText = parcel.readString(),
        thumbnailImage = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ThumbnailImage>().createFromParcel(parcel) },
        title = parcel.readString()
    )
}
