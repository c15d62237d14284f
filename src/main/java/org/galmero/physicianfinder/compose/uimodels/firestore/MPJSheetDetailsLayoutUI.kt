/*
 * Holds a sheet layout (colours, header image and text, padding) with an ordered list of
 * MPJSectionUI sections, and parcels it by hand. writeToParcel and CREATOR.createFromParcel must
 * walk the same field order. Each section is written by MPJSectionUI.writeToParcel and rebuilt by
 * MPJSectionUI.CREATOR, so the sheet's stream holds every section's record inline. A change to
 * either class's field order therefore changes this layout's stream as well.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJSheetDetailsLayoutUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val headerBackgroundColor: String? = null,
    val headerImage: MPJImageUI? = null,
    val headerText: String? = null,
    val headerTextColor: String? = null,
    val padding: MPJUIPadding? = null,
    val views: List<MPJSectionUI> = emptyList(),
    val zOrder: Int = -1
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is: four strings, the image flag with the image, two strings, the padding flag
     * with the padding, the section count with the sections, then zOrder.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeString(headerBackgroundColor)
        // A 0 marks a missing image; a 1 is followed by the image's own fields.
        if (headerImage == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerImage.writeToParcel(parcel,flags)
        }
        parcel.writeString(headerText)
        parcel.writeString(headerTextColor)
        if (padding == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel,flags)
        }
        // The section count comes before the sections so the reader can loop that many times. An
        // empty list writes just 0.
        parcel.writeInt(views.size)
        views.forEach { it.writeToParcel(parcel,flags) }
        parcel.writeInt(zOrder)
    }

    companion object CREATOR : Parcelable.Creator<MPJSheetDetailsLayoutUI> {
        override fun createFromParcel(parcel: Parcel): MPJSheetDetailsLayoutUI {
            val itemId = parcel.readString()
            val uiTag = parcel.readString()
            val backgroundColor = parcel.readString()
            val headerBackgroundColor = parcel.readString()
            val headerImage: MPJImageUI? = if (parcel.readInt() == 0){
                null
            } else {
                MPJImageUI.CREATOR.createFromParcel(parcel)
            }
            val headerText = parcel.readString()
            val headerTextColor = parcel.readString()
            // If the flag is 0 nothing more is read for padding, and the next read is the section
            // count.
            val padding = if (parcel.readInt() == 0){
                null
            } else MPJUIPadding.CREATOR.createFromParcel(parcel)
            val viewsSize  = parcel.readInt()
            val views = ArrayList<MPJSectionUI>(viewsSize)
            // Each pass consumes exactly one section record, including that section's nested
            // children.
            for (c in 1..viewsSize) {
                views.add(MPJSectionUI.CREATOR.createFromParcel(parcel))
            }
            val zOrder = parcel.readInt()
            // The arguments are passed positionally, so their order must follow the constructor's
            // parameter list, not the parcel order.
            return MPJSheetDetailsLayoutUI(itemId,uiTag,backgroundColor,
                headerBackgroundColor,headerImage,headerText,headerTextColor,padding,views,zOrder
            )
        }

        override fun newArray(size: Int): Array<MPJSheetDetailsLayoutUI?> {
            return arrayOfNulls(size)
        }

    }
}
