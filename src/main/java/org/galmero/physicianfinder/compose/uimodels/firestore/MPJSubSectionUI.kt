/*
 * Holds a sub-section's text, colors, nested list items, paddings, line limit and z-order, and
 * copies it through an Android Parcel by hand. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so adding or moving a field
 * means editing both. Nested items and paddings use their own writeToParcel and CREATOR.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJSubSectionUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val description: String? = null,
    val descriptionTextColor: String? = null,
    val header: String? = null,
    val headerTextColor: String? = null,
    val listItems: List<MPJListItemsUI> = emptyList(),
    val listPadding: MPJUIPadding? = null,
    val maxLines: Int = -1,
    val padding: MPJUIPadding? = null,
    val zOrder: Int = -1
) : Parcelable {

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(description)
        parcel.writeString(descriptionTextColor)
        parcel.writeString(header)
        parcel.writeString(headerTextColor)
        // The count goes first so the reader knows how many items to read; an empty list writes
        // just 0.
        parcel.writeInt(listItems.size)
        for (item in listItems) {
            item.writeToParcel(parcel, flags)
        }
        // A 0 or 1 flag comes before each nullable padding because a null padding writes nothing
        // else; after a 1, the padding's own fields follow.
        if (listPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listPadding.writeToParcel(parcel, flags)
        }
        parcel.writeInt(maxLines)
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        parcel.writeInt(zOrder)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<MPJSubSectionUI> {
        override fun createFromParcel(parcel: Parcel): MPJSubSectionUI {
            val itemId = parcel.readString()
            val uiTag = parcel.readString()
            val description = parcel.readString()
            val descriptionTextColor = parcel.readString()
            val header = parcel.readString()
            val headerTextColor = parcel.readString()

            // For example, a count of 2 reads two MPJListItemsUI records back to back, then the
            // listPadding flag.
            val listSize = parcel.readInt()
            val listItems = ArrayList<MPJListItemsUI>(listSize)
            for (i in 0 until listSize) {
                listItems.add(MPJListItemsUI.CREATOR.createFromParcel(parcel))
            }

            val hasListPadding = parcel.readInt()
            val listPadding = if (hasListPadding == 0) {
                null
            } else {
                MPJUIPadding.CREATOR.createFromParcel(parcel)
            }

            val maxLines = parcel.readInt()

            val hasPadding = parcel.readInt()
            val padding = if (hasPadding == 0) {
                null
            } else {
                MPJUIPadding.CREATOR.createFromParcel(parcel)
            }

            val zOrder = parcel.readInt()

            return MPJSubSectionUI(
                itemId, uiTag, description, descriptionTextColor, header,
                headerTextColor, listItems, listPadding, maxLines, padding, zOrder
            )
        }

        override fun newArray(size: Int): Array<MPJSubSectionUI?> {
            return arrayOfNulls(size)
        }
    }
}
