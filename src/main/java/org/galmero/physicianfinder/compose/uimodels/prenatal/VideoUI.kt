/*
 * Holds a video's title, description, URL and optional thumbnail and parcels them as four strings
 * in that order. The CREATOR is declared first but must read the same order that writeToParcel
 * writes.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable

data class VideoUI constructor(
    val title: String,
    val description: String,
    val videoUrl: String,
    val videoThumbnail: String? = null
) : Parcelable, PrenatalModel {
    companion object CREATOR : Parcelable.Creator<VideoUI> {
        override fun createFromParcel(parcel: Parcel): VideoUI {
            // Only the thumbnail is read without !!, so a null thumbnail survives the round trip
            // while a null in any of the first three strings throws.
            return VideoUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(videoUrl)
        parcel.writeString(videoThumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }
}
