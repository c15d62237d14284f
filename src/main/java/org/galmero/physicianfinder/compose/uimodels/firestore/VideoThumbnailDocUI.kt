/*
 * Wraps a map from string keys to thumbnail items. It parcels the map as a presence flag, then an
 * entry count, then pairs of key and item. createFromParcel rebuilds the map in that same order
 * and hands each item to VideoThumbnailItemUI.CREATOR.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel

@Keep
data class VideoThumbnailDocUI(val thumbnailMap: Map<String,VideoThumbnailItemUI>? = null ) :
    PrenatalModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (thumbnailMap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, a map with two entries writes 1, 2, key, item, key, item.
            dest.writeInt(thumbnailMap.size)
            for ((key, value) in thumbnailMap) {
                dest.writeString(key)
                value.writeToParcel(dest, flags)
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<VideoThumbnailDocUI> {
        override fun createFromParcel(parcel: Parcel): VideoThumbnailDocUI {
            var map: MutableMap<String,VideoThumbnailItemUI>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                map = mutableMapOf()
                // When size is 0 the range 0..-1 is empty, so the result is an empty map, not a
                // null one.
                for (count in 0..size-1) {
                    val key = parcel.readString()
                    val value = VideoThumbnailItemUI.CREATOR.createFromParcel(parcel)
                    // If a null key is read, the !! throws here.
                    map[key!!] = value
                }
            }
            return VideoThumbnailDocUI(map)
        }

        override fun newArray(size: Int): Array<VideoThumbnailDocUI?> {
            return arrayOfNulls(size)
        }
    }
}
