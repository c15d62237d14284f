/*
 * Carries one tab's text, active and inactive text colors, nested list items, padding and z-order,
 * and copies it through an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel
 * handle the fields in the same fixed order, so adding or moving a field means editing both.
 * Nested items and padding use their own parcel code.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJTabContainerTabUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val listItems: List<MPJListItemsUI> = emptyList(),
    val padding: MPJUIPadding? = null,
    val tabActiveTextColor: String? = null,
    val tabInactiveTextColor: String? = null,
    val tabText: String? = null,
    val zOrder: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        // The size goes first, then each item in order, so the reader can tell where the list
        // ends; an empty list writes just 0.
        parcel.writeInt(listItems.size)
        for (item in listItems) {
            item.writeToParcel(parcel, flags)
        }
        // Flag 0 marks a null padding with nothing after it; flag 1 is followed by the padding's
        // fields.
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        // The three tab strings come after the padding, so the reader must read them at this same
        // point.
        parcel.writeString(tabActiveTextColor)
        parcel.writeString(tabInactiveTextColor)
        parcel.writeString(tabText)
        parcel.writeInt(zOrder)
    }

    companion object CREATOR : Parcelable.Creator<MPJTabContainerTabUI> {
        override fun createFromParcel(parcel: Parcel): MPJTabContainerTabUI {
            val itemId = parcel.readString()
            val uiTag = parcel.readString()

            val listSize = parcel.readInt()
            val listItems = ArrayList<MPJListItemsUI>(listSize)
            for (i in 0 until listSize) {
                listItems.add(MPJListItemsUI.CREATOR.createFromParcel(parcel))
            }

            // Any nonzero flag, not just 1, is read as a present padding.
            val hasPadding = parcel.readInt()
            val padding = if (hasPadding == 0) {
                null
            } else {
                MPJUIPadding.CREATOR.createFromParcel(parcel)
            }

            val tabActiveTextColor = parcel.readString()
            val tabInactiveTextColor = parcel.readString()
            val tabText = parcel.readString()
            val zOrder = parcel.readInt()

            return MPJTabContainerTabUI(
                itemId,
                uiTag,
                listItems,
                padding,
                tabActiveTextColor,
                tabInactiveTextColor,
                tabText,
                zOrder
            )
        }

        override fun newArray(size: Int): Array<MPJTabContainerTabUI?> {
            return arrayOfNulls(size)
        }
    }
}
