/*
 * Holds the settings and items of a horizontal list and flattens them into an Android Parcel and
 * rebuilds them from one. writeToParcel writes the fields in a fixed order and hands each item and
 * the padding to their own writeToParcel. HorizontalListCreator reads the values back in that same
 * order, so any change to one method must be made to the other.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJHorizontalListUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val isSnappingEnabled: Boolean = false,
    val items: List<MPJHorizontalListItemUI> = emptyList(),
    val padding: MPJUIPadding? = null,
    val zOrder: Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeInt(if (isSnappingEnabled) 1 else 0)
        // The count comes before the items so the reader knows how many nested items to read.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        // A 0/1 flag comes before the padding so the reader knows whether a padding record
        // follows.
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        // zOrder is written last, so the reader must read it only after the optional padding.
        parcel.writeInt(zOrder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJHorizontalListUI> = HorizontalListCreator()
    }

    class HorizontalListCreator : Parcelable.Creator<MPJHorizontalListUI> {
        override fun createFromParcel(source: Parcel): MPJHorizontalListUI {
            var itemId = source.readString()
            var uiTag = source.readString()
            var backgroundColor = source.readString()
            // Any nonzero value becomes true, so the 1 written for true reads back as true.
            var isSnappingEnabled = source.readInt() != 0
            var items: MutableList<MPJHorizontalListItemUI> = mutableListOf();
            val size = source.readInt()
            // A count of 0 gives an empty list and skips the loop.
            for (i in 0 until size) {
                items.add(MPJHorizontalListItemUI.CREATOR.createFromParcel(source))
            }
            var padding: MPJUIPadding? = null
            if (source.readInt() != 0) {
                padding = MPJUIPadding.CREATOR.createFromParcel(source)
            }

            val zOrder = source.readInt()

            return MPJHorizontalListUI(
                itemId, uiTag, backgroundColor, isSnappingEnabled, items, padding, zOrder
            )
        }

        override fun newArray(size: Int): Array<out MPJHorizontalListUI?> {
            return arrayOfNulls(size)
        }
    }
}
