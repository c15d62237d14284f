/*
 * Holds an image's path with its alt and title text, parsed from JSON by a Moshi-generated adapter
 * and made Parcelable so it can be passed between Android components.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoImage(
    @Json(name = "imageAlt")
    val imageAlt: String? = null,
    @Json(name = "imagePath")
    val imagePath: String? = null,
    @Json(name = "imageTitle")
    val imageTitle: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageAlt)
        parcel.writeString(imagePath)
        parcel.writeString(imageTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoImage> {
        /**
         * Reads imageAlt, imagePath and imageTitle by position in the same order writeToParcel
         * wrote them; any null written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): PhotoImage {
            return PhotoImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhotoImage?> {
            return arrayOfNulls(size)
        }
    }
}
