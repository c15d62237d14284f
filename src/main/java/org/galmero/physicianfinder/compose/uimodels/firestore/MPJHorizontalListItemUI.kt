/*
 * Parcels one horizontal list item, which has an id, a tag, a z-order and two optional nested
 * layouts, MPJCardContainerUI and MPJTileContainerUI. Either layout, both or neither may be
 * present. Each layout is written as its own 0/1 presence flag followed, when set, by its own
 * fields. The creator reads the fields in the same sequence and calls the matching nested CREATOR
 * only when the flag is 1, with zOrder read last.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJHorizontalListItemUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val cardLayout: MPJCardContainerUI? = null,
    val tileLayout: MPJTileContainerUI? = null,
    val zOrder: Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
        out.writeString(uiTag)
        // For example, a card with no tile writes the id, the tag, 1, the card's fields, 0, and
        // then zOrder.
        if (cardLayout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cardLayout.writeToParcel(out, flags)
        }
        if (tileLayout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tileLayout.writeToParcel(out, flags)
        }
        out.writeInt(zOrder)
    }

    class MPJHorizontalListItemUICreator: Parcelable.Creator<MPJHorizontalListItemUI> {
        override fun createFromParcel(parcel: Parcel): MPJHorizontalListItemUI {
            val itemId = parcel.readString()
            val uiTag = parcel.readString()
            // Each flag is read just before the layout it guards. Reading them out of order would
            // treat layout data as a flag.
            val cardLayout = if (parcel.readInt() == 0) {
                null
            } else {
                MPJCardContainerUI.CREATOR.createFromParcel(parcel)
            }
            val tileLayout = if (parcel.readInt() == 0) {
                null
            } else {
                MPJTileContainerUI.CREATOR.createFromParcel(parcel)
            }
            // zOrder comes after both layout blocks, so it is read only once they have been fully
            // consumed.
            val zOrder = parcel.readInt()

            // These arguments are positional and must stay in the constructor's declared order:
            // itemId, uiTag, cardLayout, tileLayout, zOrder.
            return MPJHorizontalListItemUI(
                itemId,
                uiTag,
                cardLayout,
                tileLayout,
                zOrder
            )
        }

        override fun newArray(size: Int): Array<MPJHorizontalListItemUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is the static entry point Android uses to rebuild this class from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<MPJHorizontalListItemUI> = MPJHorizontalListItemUICreator()
    }
}
