/*
 * Moves one item's id, tag, value, optional padding and z-order across an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJItemsUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val value: String? = null,
    val padding: MPJUIPadding? = null,
    val zOrder: Int = -1
) : Parcelable {
    private constructor(eeducparcel: Parcel) : this(
        itemId = eeducparcel.readString(),
        uiTag = eeducparcel.readString(),
        value = eeducparcel.readString(),
        padding = if (eeducparcel.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(
            eeducparcel
        ),
        zOrder = eeducparcel.readInt()
    )


    override fun writeToParcel(eeducparcel: Parcel, eeduci: Int) {
        eeducparcel.writeString(itemId)
        eeducparcel.writeString(uiTag)
        eeducparcel.writeString(value)
        // Padding is preceded by an int flag, 0 for null and 1 for present, so the reader can tell
        // whether padding bytes follow.
        when (padding) {
            null -> eeducparcel.writeInt(0)
            else -> {
                eeducparcel.writeInt(1)
                padding.writeToParcel(eeducparcel, eeduci)
            }
        }
        eeducparcel.writeInt(zOrder)
    }


    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJItemsUI> = ItemsParcelCreator()

        class ItemsParcelCreator : Parcelable.Creator<MPJItemsUI> {
            override fun createFromParcel(eedparcel: Parcel) =
                MPJItemsUI(eedparcel)

            override fun newArray(eedsize: Int): Array<MPJItemsUI?> {
                return arrayOfNulls(eedsize)
            }
        }
    }
}
