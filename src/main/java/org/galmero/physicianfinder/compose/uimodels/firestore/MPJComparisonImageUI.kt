/*
 * Describes an image entry with color, URLs, a name, a week and an optional padding, so it can be
 * passed through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * ComparisonImageCreator reads them back in that same order. Both sides must change together, or
 * the fields read after any mismatch will be wrong.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJComparisonImageUI (
    val itemId: String? = null,
    val uiTag: String? = null,
    val color: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val padding: MPJUIPadding? = null,
    val svgUrl: String? = null,
    val week: String? = null,
    val zOrder: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(color)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        // Padding is the only nullable non-string field, so it writes a 1 or 0 marker first. The
        // reader uses the marker to decide whether to call MPJUIPadding.CREATOR.
        padding?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: run { parcel.writeInt(0) }
        parcel.writeString(svgUrl)
        parcel.writeString(week)
        // zOrder is written last with no marker because it is never null and defaults to -1.
        parcel.writeInt(zOrder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJComparisonImageUI> = ComparisonImageCreator()
    }
}

/**
 * Reads the strings, the padding marker and its body, and then zOrder, all in write order.
 */
class ComparisonImageCreator : Parcelable.Creator<MPJComparisonImageUI> {
    override fun createFromParcel(parcel: Parcel): MPJComparisonImageUI {
        return MPJComparisonImageUI(
            itemId = parcel.readString(),
            uiTag = parcel.readString(),
            color = parcel.readString(),
            description = parcel.readString(),
            imageUrl = parcel.readString(),
            name = parcel.readString(),
            padding = if (parcel.readInt() != 0) { MPJUIPadding.CREATOR.createFromParcel(parcel) } else { null },
            svgUrl = parcel.readString(),
            week = parcel.readString(),
            zOrder = parcel.readInt(),
        )
    }

    /**
     * Gives an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<MPJComparisonImageUI?> { return arrayOfNulls(size) }
}
