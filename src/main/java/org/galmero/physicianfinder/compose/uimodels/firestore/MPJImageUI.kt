/*
 * Holds the fields of an image element, several of them nullable, and flattens them into an
 * Android Parcel and rebuilds them from one. writeToParcel puts a 0/1 presence flag before each
 * nullable Int, the nullable Boolean and the padding. ImageCreator reads those flags and values in
 * the same order. Changing the field order in either method without changing the other shifts
 * every later read.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJImageUI(
    override val itemId: String? = null,
    override val uiTag: String? = null,
    override val color: String? = null,
    override val description: String? = null,
    override val height: Int? = null,
    override val imageUrl: String? = null,
    override val name: String? = null,
    override val padding: MPJUIPadding? = null,
    override val placeholderUrl: String? = null,
    override val svgUrl: String? = null,
    override val useExactDimensions: Boolean? = null,
    override val width: Int? = null,
    override val zOrder: Int = -1
) : FirebaseImageUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(uiTag)
        dest.writeString(color)
        dest.writeString(description)
        // A null height is written as a single 0. A height of 120 is written as 1 followed by 120.
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }

        dest.writeString(imageUrl)
        dest.writeString(name)
        if (padding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            padding.writeToParcel(dest, flags)
        }
        dest.writeString(placeholderUrl)
        dest.writeString(svgUrl)
        // Takes two ints: a presence flag, then 1 or 0. So false is written as 1, 0 and null is
        // written as a single 0.
        if (useExactDimensions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (useExactDimensions) 1 else 0)
        }
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        dest.writeInt(zOrder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJImageUI> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<MPJImageUI> {
        override fun createFromParcel(source: Parcel): MPJImageUI {
            // Kotlin evaluates named arguments in the order they are written, so this list must
            // match the write order field for field.
            return MPJImageUI(
                itemId = source.readString(),
                uiTag = source.readString(),
                color = source.readString(),
                description = source.readString(),
                height = if (source.readInt() == 0) null else source.readInt(),
                imageUrl = source.readString(),
                name = source.readString(),
                padding = if (source.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(
                    source
                ),
                placeholderUrl = source.readString(),
                svgUrl = source.readString(),
                useExactDimensions = if (source.readInt() == 0) null else source.readInt() != 0,
                width = if (source.readInt() == 0) null else source.readInt(),
                zOrder = source.readInt()
            )
        }

        /**
         * Returns an array of nulls of the given size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<out MPJImageUI?> {
            return arrayOfNulls(size)
        }
    }
}
