/*
 * Parcels three optional badge image sizes in a fixed order: large, medium, small. A missing image
 * writes a 0 marker, and a present one writes a 1 marker followed by that image's own data. The
 * creator reads the same three slots in the same order. Changing the order on only one side would
 * make it misread the parcel.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

/**
 * A collection of images for a badge
 */
@Immutable
@Keep
data class ImageAssetsUI(
    val large: BadgeImageAssetUI? = null,
    val medium: BadgeImageAssetUI? = null,
    val small: BadgeImageAssetUI? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with only medium set, the parcel holds 0, then 1 and the medium image data,
        // then 0.
        if (large == null) {
            parcel.writeInt(0) // Null marker
        } else {
            parcel.writeInt(1) // Non-null marker
            large.writeToParcel(parcel, flags)
        }

        if (medium == null) {
            parcel.writeInt(0) // Null marker
        } else {
            parcel.writeInt(1) // Non-null marker
            medium.writeToParcel(parcel, flags)
        }

        if (small == null) {
            parcel.writeInt(0) // Null marker
        } else {
            parcel.writeInt(1) // Non-null marker
            small.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageAssetsUI> = ImageAssetsUICreator()
    }

    class ImageAssetsUICreator : Parcelable.Creator<ImageAssetsUI> {
        override fun createFromParcel(parcel: Parcel): ImageAssetsUI {

            // Each marker is read just before its image. So each nested createFromParcel must read
            // back exactly what its writeToParcel wrote, or the next marker is taken from the
            // wrong position.
            val large = if (parcel.readInt() == 0) {
                null
            } else {
                BadgeImageAssetUI.CREATOR.createFromParcel(parcel)
            }

            val medium = if (parcel.readInt() == 0) {
                null
            } else {
                BadgeImageAssetUI.CREATOR.createFromParcel(parcel)
            }

            val small = if (parcel.readInt() == 0) {
                null
            } else {
                BadgeImageAssetUI.CREATOR.createFromParcel(parcel)
            }
            return ImageAssetsUI(large, medium, small)
        }

        override fun newArray(size: Int): Array<ImageAssetsUI?> = arrayOfNulls(size)
    }
}
