/*
 * Carries one image's display properties (URLs, text, colour, size, padding and stacking order) as
 * a Parcelable FirebaseImageUI. writeToParcel writes strings directly, because Parcel strings can
 * hold null. Each nullable Int, Boolean and padding gets a 1/0 presence flag in front of it.
 * CREATOR reads the values back one by one in exactly the same sequence. zOrder is not nullable,
 * defaults to -1 and is always written.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BadgeImageUI(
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
        dest.apply {
            writeString(itemId)
            writeString(uiTag) // Write the tag to the parcel
            writeString(color)
            writeString(description)
            // For example, height = 48 writes 1 then 48, while height = null writes only 0, so the
            // reader must not consume a second int.
            if (height != null) {
                writeInt(1)
                writeInt(height)
            } else {
                writeInt(0)
            }
            writeString(imageUrl)
            writeString(name)
            if (padding != null) {
                writeInt(1)
                // Padding writes itself inline, so MPJUIPadding.CREATOR must read back exactly
                // what it wrote or every later field shifts.
                padding.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            writeString(placeholderUrl)
            writeString(svgUrl)
            if (useExactDimensions != null) {
                writeInt(1)
                // Booleans travel as ints: false writes 1 then 0, true writes 1 then 1, and null
                // writes a single 0.
                writeInt(if (useExactDimensions) 1 else 0)
            } else {
                writeInt(0)
            }
            if (width != null) {
                writeInt(1)
                writeInt(width)
            } else {
                writeInt(0)
            }
            // zOrder comes last and has no flag, so the reader takes the final int as its value.
            writeInt(zOrder)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeImageUI> {
            override fun createFromParcel(source: Parcel): BadgeImageUI {
                // The arguments are evaluated in source order, which keeps each read aligned with
                // writeToParcel; reordering them would misread the parcel.
                return BadgeImageUI(
                    itemId = source.readString(),
                    uiTag = source.readString(),
                    color = source.readString(),
                    description = source.readString(),
                    height = if (source.readInt() == 0) null else source.readInt(),
                    imageUrl = source.readString(),
                    name = source.readString(),
                    padding = if (source.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(source),
                    placeholderUrl = source.readString(),
                    svgUrl = source.readString(),
                    useExactDimensions = if (source.readInt() == 0) null else source.readInt() != 0,
                    width = if (source.readInt() == 0) null else source.readInt(),
                    zOrder = source.readInt()
                )
            }
            override fun newArray(size: Int): Array<BadgeImageUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
