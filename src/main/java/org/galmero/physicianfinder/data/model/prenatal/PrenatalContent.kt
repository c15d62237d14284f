/*
 * Holds one prenatal content item as 21 nullable properties, each read by Moshi from the
 * capitalised JSON key in its @Json annotation and left null when that key is absent. The class
 * also implements Parcelable by hand so an item can travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel walk the properties in one fixed order. Each
 * PrenatalLink is preceded by an int flag that says whether it is present.
 */
package org.galmero.physicianfinder.data.model.prenatal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrenatalContent(
    @Json(name = "CardWithCtaHeading")
    val cardWithCtaHeading: String? = null,
    @Json(name = "Description")
    val description: String? = null,
    @Json(name = "HTMLCode")
    val htmlCode: String? = null,
    @Json(name = "ImageDesktop")
    val desktopImage: String? = null,
    @Json(name = "ImageMobile")
    val mobileImage: String? = null,
    @Json(name = "InformationContent")
    val informationContent: String? = null,
    @Json(name = "ItemDisplayName")
    val itemDisplayName: String? = null,
    @Json(name = "ItemID")
    val itemID: String? = null,
    @Json(name = "ItemName")
    val itemName: String? = null,
    @Json(name = "ItemType")
    val itemType: String? = null,
    @Json(name = "Link1")
    val link1: PrenatalLink? = null,
    @Json(name = "LinkLabel1")
    val linkLabel1: String? = null,
    @Json(name = "Link2")
    val link2: PrenatalLink? = null,
    @Json(name = "LinkLabel2")
    val linkLabel2: String? = null,
    @Json(name = "PageForItemDisplayName")
    val pageForItemDisplayName: String? = null,
    @Json(name = "PageForItemID")
    val pageForItemID: String? = null,
    @Json(name = "ParentID")
    val parentID: String? = null,
    @Json(name = "ParentPageID")
    val parentPageID: String? = null,
    @Json(name = "Subtitle")
    val subtitle: String? = null,
    @Json(name = "Title")
    val title: String? = null,
    @Json(name = "VideoID")
    val videoID: String? = null
) : Parcelable {

    // Strings are written in constructor order, and createFromParcel reads them back by position
    // only. Inserting, removing or reordering a write here without the matching read shifts every
    // later value into the wrong property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardWithCtaHeading)
        parcel.writeString(description)
        parcel.writeString(htmlCode)
        parcel.writeString(desktopImage)
        parcel.writeString(mobileImage)
        parcel.writeString(informationContent)
        parcel.writeString(itemDisplayName)
        parcel.writeString(itemID)
        parcel.writeString(itemName)
        parcel.writeString(itemType)
        // A 0 marks a null link and nothing else follows it. A 1 is followed by the link's own
        // fields, which tells the reader whether to call PrenatalLink.CREATOR before reading
        // linkLabel1.
        if (link1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link1.writeToParcel(parcel, flags)
        }
        parcel.writeString(linkLabel1)
        if (link2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link2.writeToParcel(parcel, flags)
        }
        parcel.writeString(linkLabel2)
        parcel.writeString(pageForItemDisplayName)
        parcel.writeString(pageForItemID)
        parcel.writeString(parentID)
        parcel.writeString(parentPageID)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(videoID)
    }

    // 0 declares that the parcel carries no file descriptors or other special contents.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrenatalContent> {
        /**
         * Arguments are positional: the 11th and 13th are the links, each built only when its flag
         * int is non-zero. Example: a null link1 leaves a single 0 in the parcel, so readInt
         * returns 0, takeIf yields null and the next readString correctly gets linkLabel1.
         */
        override fun createFromParcel(parcel: Parcel): PrenatalContent = PrenatalContent(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }
                ?.let { PrenatalLink.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }
                ?.let { PrenatalLink.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Used when a parcel holds an array of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PrenatalContent?> = arrayOfNulls(size)
    }
}
