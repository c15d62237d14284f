/*
 * Writes a tree of list items to a Parcel and reads it back. Each node writes its own fields and
 * then writes its children recursively, so the children's bytes sit between the node's uiTag and
 * its value. The private Parcel constructor rebuilds the children by calling CREATOR recursively,
 * in the same order.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJListItemsUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val sublistItems: List<MPJListItemsUI> = emptyList(),
    val value: String? = null,
    val padding: MPJUIPadding? = null,
    val textColor: String? = null,
    val zOrder: Int = -1
) : Parcelable {
    // Named arguments are evaluated in source order, which matches the parcel layout.
    private constructor(eeducparcel: Parcel) : this(
        itemId = eeducparcel.readString(),
        uiTag = eeducparcel.readString(),
        sublistItems = List(eeducparcel.readInt()) { CREATOR.createFromParcel(eeducparcel) },
        value = eeducparcel.readString(),
        padding = if (eeducparcel.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(
            eeducparcel
        ),
        textColor = eeducparcel.readString(),
        zOrder = eeducparcel.readInt()
    )


    override fun writeToParcel(eeducparcel: Parcel, eeduci: Int) {
        eeducparcel.writeString(itemId)
        eeducparcel.writeString(uiTag)
        // The count goes first so that the reader knows how many children to read. For example, a
        // node with two leaf children writes: id, tag, 2, the first child's fields, the second
        // child's fields, value, padding flag, textColor, zOrder.
        eeducparcel.writeInt(sublistItems.size)
        for (item in sublistItems) {
            item.writeToParcel(eeducparcel, eeduci)
        }
        eeducparcel.writeString(value)
        // The flag is 0 for null padding and 1 otherwise. The textColor and zOrder reads depend on
        // the padding write and read using the same number of values.
        when (padding) {
            null -> eeducparcel.writeInt(0)
            else -> {
                eeducparcel.writeInt(1)
                padding.writeToParcel(eeducparcel, eeduci)
            }
        }
        eeducparcel.writeString(textColor)
        eeducparcel.writeInt(zOrder)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJListItemsUI> = ListItemsParcelCreator()

        class ListItemsParcelCreator : Parcelable.Creator<MPJListItemsUI> {
            override fun createFromParcel(eedparcel: Parcel): MPJListItemsUI {
                return MPJListItemsUI(eedparcel)
            }

            override fun newArray(eedsize: Int): Array<MPJListItemsUI?> {
                return arrayOfNulls(eedsize)
            }
        }
    }
}
