/*
 * Describes a tile container's look and copies it through an Android Parcel: colours, border,
 * elevation, padding, image, name, a sheet reference and a drawing order. writeToParcel and
 * TileContainerCreator.createFromParcel must keep the same field order, because the Parcel stores
 * no field names and each read simply takes the next value. Nullable ints, padding and tileImage
 * are preceded by a 0/1 presence flag. The Boolean is stored as an int, and zOrder is written
 * directly because it cannot be null. The CREATOR field is exposed with @JvmField so Android finds
 * it as a static field when rebuilding the object.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJTileContainerUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val borderThickness: Int? = null,
    val elevation: Int? = null,
    val isBorderPerforated: Boolean = false,
    val name: String? = null,
    val padding: MPJUIPadding? = null,
    val sheetDetailsReference: String? = null,
    val textColor: String? = null,
    val tileImage: MPJImageUI? = null,
    val zOrder: Int = -1
) : Parcelable {
    class TileContainerCreator : Parcelable.Creator<MPJTileContainerUI> {

        override fun createFromParcel(parcel: Parcel): MPJTileContainerUI{
            val itemId = parcel.readString()
            val uiTag = parcel.readString()
            val backgroundColor = parcel.readString()
            val borderColor = parcel.readString()
            // Each nullable int uses a flag: 0 means null and nothing else was written, otherwise
            // the next int is the value; for example, elevation 4 is stored as 1, 4.
            val borderThickness = if (parcel.readInt() == 0) null else parcel.readInt()
            val elevation = if (parcel.readInt() == 0) null else parcel.readInt()
            // Any nonzero int becomes true, matching the 1 or 0 that writeToParcel stores.
            val isBorderPerforated = parcel.readInt() != 0
            val name = parcel.readString()
            val padding = if (parcel.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(parcel)
            val sheetDetailsReference = parcel.readString()
            val textColor = parcel.readString()
            // When the flag is set, the image's own creator reads its fields straight from the
            // same Parcel, so it must consume exactly what tileImage.writeToParcel wrote.
            val tileImage = if (parcel.readInt() == 0) null else MPJImageUI.CREATOR.createFromParcel(parcel)
            val zOrder = parcel.readInt()
            return MPJTileContainerUI(
                itemId = itemId,
                uiTag = uiTag,
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                borderThickness = borderThickness,
                elevation = elevation,
                isBorderPerforated = isBorderPerforated,
                name = name,
                padding = padding,
                sheetDetailsReference = sheetDetailsReference,
                textColor = textColor,
                tileImage = tileImage,
                zOrder = zOrder
            )
        }
        override fun newArray(size: Int): Array<MPJTileContainerUI?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        if (borderThickness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(borderThickness)
        }
        if (elevation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(elevation)
        }
        parcel.writeInt(if (isBorderPerforated) 1 else 0)
        parcel.writeString(name)
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        parcel.writeString(sheetDetailsReference)
        parcel.writeString(textColor)
        if (tileImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tileImage.writeToParcel(parcel, flags)
        }
        parcel.writeInt(zOrder)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJTileContainerUI> = TileContainerCreator()
    }
}
