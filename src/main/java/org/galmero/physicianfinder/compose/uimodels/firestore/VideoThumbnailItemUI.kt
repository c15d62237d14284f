/*
 * Carries a thumbnail's image and SVG addresses plus a UI tag, and parcels these three nullable
 * strings directly.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel

@Keep
data class VideoThumbnailItemUI(val imageUrl: String? = null, val svgUrl: String? = null, val uiTag: String? = null ) :
    PrenatalModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads imageUrl, svgUrl and uiTag by position. VideoThumbnailDocUI
        // depends on each item taking up exactly these three strings.
        dest.writeString(imageUrl)
        dest.writeString(svgUrl)
        dest.writeString(uiTag)
    }

    companion object CREATOR : Parcelable.Creator<VideoThumbnailItemUI> {
        override fun createFromParcel(parcel: Parcel): VideoThumbnailItemUI {
            // Null strings come back as null.
            return VideoThumbnailItemUI(parcel.readString(),parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoThumbnailItemUI?> {
            return arrayOfNulls(size)
        }
    }
}
