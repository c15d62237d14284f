/*
 * Holds one FAQ entry read from JSON with PascalCase keys and lets it travel through an Android
 * Parcel. Every field is nullable and defaults to null, so any key missing from the JSON stays
 * null. writeToParcel and CREATOR.createFromParcel must stay in step, because the reader rebuilds
 * the object by position in exactly the order the writer emitted values.
 */
package org.galmero.physicianfinder.data.model.prenatal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks for FAQItemJsonAdapter in this package instead of
 * reflecting over the properties, so the Json names here and the option names in that adapter must
 * agree.
 */
@JsonClass(generateAdapter = true)
data class FAQItem(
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
    val videoID: String? = null,

    @Json(name = "SelectedLinkItems")
    val selectedLinkItems: List<String>? = null,
) : Parcelable {

    // writeString accepts null, so the String fields need no flag; only the two PrenatalLink
    // values carry presence markers. Adding, removing or reordering a line here needs the same
    // change in createFromParcel.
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
        // Nullable links are prefixed with a presence flag (0 = absent, 1 = present)
        val link1 = link1
        // Example: with link1 null and link2 present, the parcel gets 0, then linkLabel1, then 1
        // followed by link2's own fields.
        if (link1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link1.writeToParcel(parcel, flags)
        }
        parcel.writeString(linkLabel1)
        val link2 = link2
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
        // A null list is written so that createStringArrayList reads it back as null, not as an
        // empty list.
        parcel.writeStringList(selectedLinkItems)
    }

    // Zero means no file descriptors are flagged among the written values.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQItem> {
        override fun createFromParcel(parcel: Parcel): FAQItem {
            // Arguments are positional, so their order is the parcel order. The two link checks
            // are worded differently, but both treat 0 as absent and any other int as present.
            return FAQItem(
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
                if (parcel.readInt() == 0) null else PrenatalLink.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) PrenatalLink.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        /**
         * Parcel calls this to allocate typed arrays, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<FAQItem?> {
            return arrayOfNulls(size)
        }
    }
}
