/*
 * Describes a card container that holds styling values, an optional padding and a list of child
 * views, so it can be passed through an Android Parcel. writeToParcel writes every field in a
 * fixed order, and CardContainerCreator.createFromParcel reads them back in that same order. Any
 * field added, removed or reordered on one side must be changed on the other side in the same way,
 * or every later read will be misaligned.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJCardContainerUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val borderThickness: Int? = null,
    val description: String? = null,
    val elevation: Int? = null,
    val isBorderPerforated: Boolean = false,
    val padding: MPJUIPadding? = null,
    val sheetDetailsReference: String? = null,
    val views: List<MPJSectionChildUI> = listOf(),
    val zOrder: Int = -1,
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        // For example, a thickness of 4 writes 1 and then 4, while null writes only 0, so the
        // reader takes one int when the value is absent and two when it is present.
        borderThickness?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: run { parcel.writeInt(0) }
        parcel.writeString(description)
        elevation?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: run { parcel.writeInt(0) }
        // The Boolean is stored as the int 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (isBorderPerforated) { 1 } else { 0 })
        padding?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: run { parcel.writeInt(0) }
        parcel.writeString(sheetDetailsReference)
        // The count goes first so the reader knows how many children to rebuild. An empty list
        // writes only 0 and comes back as an empty list.
        parcel.writeInt(views.size)
        views.forEach { it.writeToParcel(parcel, flags) }
        // zOrder is not nullable, so it is written with no marker, and the default -1 travels
        // as-is.
        parcel.writeInt(zOrder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJCardContainerUI> = CardContainerCreator()
    }
}

/**
 * Rebuilds each field by consuming the parcel in the exact order writeToParcel produced.
 */
class CardContainerCreator : Parcelable.Creator<MPJCardContainerUI> {
    override fun createFromParcel(parcel: Parcel): MPJCardContainerUI {
        return MPJCardContainerUI(
            itemId = parcel.readString(),
            uiTag = parcel.readString(),
            backgroundColor = parcel.readString(),
            borderColor = parcel.readString(),
            // a presence flag precedes each nullable value
            borderThickness = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            description = parcel.readString(),
            elevation = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            isBorderPerforated = parcel.readInt() != 0,
            padding = if (parcel.readInt() != 0) { MPJUIPadding.CREATOR.createFromParcel(parcel) } else { null },
            sheetDetailsReference = parcel.readString(),
            views = mutableListOf<MPJSectionChildUI>().apply { repeat(parcel.readInt()) { add(MPJSectionChildUI.CREATOR.createFromParcel(parcel)) } },
            zOrder = parcel.readInt(),
        )
    }

    /**
     * Gives an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<MPJCardContainerUI?> { return arrayOfNulls(size) }
}
